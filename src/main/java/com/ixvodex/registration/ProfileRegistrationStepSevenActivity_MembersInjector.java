/*
 * Dagger member injector for ProfileRegistrationStepSevenActivity that stores one ApiService
 * provider and, each time injectMembers runs, assigns a value taken from it to the activity's
 * remoteRepositoryApi field.
 */
package com.ixvodex.registration;

import dagger.MembersInjector;

import com.ixvodex.data.service.ApiService;

import javax.inject.Provider;

public final class ProfileRegistrationStepSevenActivity_MembersInjector implements MembersInjector<ProfileRegistrationStepSevenActivity> {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public ProfileRegistrationStepSevenActivity_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider) {
    // Checked by assertion only; with assertions off a null provider is kept, and injectMembers
    // fails when it calls get.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<ProfileRegistrationStepSevenActivity> create(Provider<ApiService> remoteRepositoryApiProvider) {
    return new ProfileRegistrationStepSevenActivity_MembersInjector(remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(ProfileRegistrationStepSevenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the instance.
   */
  public static void injectRemoteRepositoryApi(ProfileRegistrationStepSevenActivity instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }
}
