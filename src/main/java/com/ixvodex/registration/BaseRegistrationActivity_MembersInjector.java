/*
 * Dagger member injector that fills the remoteRepositoryApi field of a BaseRegistrationActivity
 * from a Provider of ApiService. create and the constructor only store the provider; injectMembers
 * then pulls a value from it for each activity passed in.
 */
package com.ixvodex.registration;

import dagger.MembersInjector;

import com.ixvodex.data.service.ApiService;

import javax.inject.Provider;

public final class BaseRegistrationActivity_MembersInjector implements MembersInjector<BaseRegistrationActivity> {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public BaseRegistrationActivity_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider) {
    // This check is an assertion, so it runs only when assertions are enabled; with them off a
    // null provider is stored and fails later at get.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<BaseRegistrationActivity> create(Provider<ApiService> remoteRepositoryApiProvider) {
    return new BaseRegistrationActivity_MembersInjector(remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(BaseRegistrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectRemoteRepositoryApi(BaseRegistrationActivity instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }
}
