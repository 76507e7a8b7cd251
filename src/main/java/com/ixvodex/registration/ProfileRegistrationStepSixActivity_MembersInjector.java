/*
 * Dagger member injector for ProfileRegistrationStepSixActivity. It holds providers for the
 * ApiService and the CustomImageDialog; injectMembers assigns the activity's remoteRepositoryApi
 * and customImageDialog fields from them, in that order, taking one value from each provider per
 * call.
 */
package com.ixvodex.registration;

import dagger.MembersInjector;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.util.ui.CustomImageDialog;

import javax.inject.Provider;

public final class ProfileRegistrationStepSixActivity_MembersInjector implements MembersInjector<ProfileRegistrationStepSixActivity> {
  private final Provider<ApiService> remoteRepositoryApiProvider;
  private final Provider<CustomImageDialog> customImageDialogProvider;

  public ProfileRegistrationStepSixActivity_MembersInjector(Provider<ApiService> remoteRepositoryApiProvider, Provider<CustomImageDialog> customImageDialogProvider) {
    // Both checks are assertions, so they only run when the JVM enables assertions.
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    assert customImageDialogProvider != null;
    this.customImageDialogProvider = customImageDialogProvider;
  }

  public static MembersInjector<ProfileRegistrationStepSixActivity> create(Provider<ApiService> remoteRepositoryApiProvider, Provider<CustomImageDialog> customImageDialogProvider) {
    return new ProfileRegistrationStepSixActivity_MembersInjector(remoteRepositoryApiProvider, customImageDialogProvider);
  }

  @Override
  public void injectMembers(ProfileRegistrationStepSixActivity instance) {
    // Throws before either field is touched, so for a null activity no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
    instance.customImageDialog = customImageDialogProvider.get();
  }

  /**
   * Assigns only customImageDialog and skips the null check on the instance.
   */
  public static void injectCustomImageDialog(ProfileRegistrationStepSixActivity instance, Provider<CustomImageDialog> customImageDialogProvider) {
    instance.customImageDialog = customImageDialogProvider.get();
  }
}
