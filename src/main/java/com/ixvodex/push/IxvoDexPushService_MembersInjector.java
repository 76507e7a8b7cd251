/*
 * Fills the push service's API client field from a provider, fetching a value on each injection.
 * injectMembers rejects a null service, while the static injectRemoteRepositoryApi assigns the
 * field with no null check.
 */
package com.ixvodex.push;

import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IxvoDexPushService_MembersInjector implements MembersInjector<IxvoDexPushService> {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public IxvoDexPushService_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider is stored and fails
    // at the first get.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<IxvoDexPushService> create(Provider<ApiService> remoteRepositoryApiProvider) {
    return new IxvoDexPushService_MembersInjector(remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(IxvoDexPushService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectRemoteRepositoryApi(IxvoDexPushService instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }
}
