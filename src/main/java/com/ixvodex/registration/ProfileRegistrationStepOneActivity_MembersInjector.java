package com.ixvodex.registration;

import dagger.MembersInjector;

import com.ixvodex.data.service.ApiService;

import javax.inject.Provider;

/**
 * Injects the API service and the ProfileMeasurePresenter into ProfileRegistrationStepOneActivity.
 */
public final class ProfileRegistrationStepOneActivity_MembersInjector implements MembersInjector<ProfileRegistrationStepOneActivity> {
  private final Provider<ApiService> remoteRepositoryApiProvider;
  private final Provider<ProfileMeasurePresenter> profileResgistrationStepOneControllerProvider;

  public ProfileRegistrationStepOneActivity_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider, Provider<ProfileMeasurePresenter> profileResgistrationStepOneControllerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert profileResgistrationStepOneControllerProvider != null;
    this.profileResgistrationStepOneControllerProvider = profileResgistrationStepOneControllerProvider;
  }

  public static MembersInjector<ProfileRegistrationStepOneActivity> create(Provider<ApiService> remoteRepositoryApiProvider, Provider<ProfileMeasurePresenter> profileResgistrationStepOneControllerProvider) {
    return new ProfileRegistrationStepOneActivity_MembersInjector(remoteRepositoryApiProvider, profileResgistrationStepOneControllerProvider);
  }

  @Override
  public void injectMembers(ProfileRegistrationStepOneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, and each provider is queried again each time.
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
    instance.presenter = profileResgistrationStepOneControllerProvider.get();
  }

  /**
   * Sets only the presenter field. Unlike injectMembers, it does no null check on instance.
   */
  public static void injectProfileResgistrationStepOneController(ProfileRegistrationStepOneActivity instance, Provider<ProfileMeasurePresenter> profileResgistrationStepOneControllerProvider) {
    instance.presenter = profileResgistrationStepOneControllerProvider.get();
  }
}
