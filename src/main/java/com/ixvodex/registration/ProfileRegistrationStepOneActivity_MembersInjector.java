/*
 * Dagger member injector for ProfileRegistrationStepOneActivity. It keeps two providers and, on
 * injectMembers, sets the activity's remoteRepositoryApi and presenter fields from them, calling
 * get on each provider once per injection.
 */
package com.ixvodex.registration;

import dagger.MembersInjector;

import com.ixvodex.data.service.ApiService;

import javax.inject.Provider;

public final class ProfileRegistrationStepOneActivity_MembersInjector implements MembersInjector<ProfileRegistrationStepOneActivity> {
  private final Provider<ApiService> remoteRepositoryApiProvider;
  private final Provider<ProfileMeasurePresenter> presenterProvider;

  public ProfileRegistrationStepOneActivity_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider, Provider<ProfileMeasurePresenter> presenterProvider) {
    // These null checks are assertions, active only when assertions are enabled.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileRegistrationStepOneActivity> create(Provider<ApiService> remoteRepositoryApiProvider, Provider<ProfileMeasurePresenter> presenterProvider) {
    return new ProfileRegistrationStepOneActivity_MembersInjector(remoteRepositoryApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileRegistrationStepOneActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, for code that injects that one member on its own, and does not
   * check the instance for null.
   */
  public static void injectPresenter(ProfileRegistrationStepOneActivity instance, Provider<ProfileMeasurePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
