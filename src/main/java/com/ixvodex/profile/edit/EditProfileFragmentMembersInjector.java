package com.ixvodex.profile.edit;

import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationController;
import com.ixvodex.util.MaskTextWatcher;
import com.ixvodex.util.ui.CustomImageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenters, its height and weight watchers and its image dialog from four
 * providers.
 */
public final class EditProfileFragmentMembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ProfileEditPresenter> controllerProvider;

  private final Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider;

  private final Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider;

  private final Provider<CustomImageDialog> customImageDialog1Provider;

  public EditProfileFragmentMembersInjector(
      Provider<ProfileEditPresenter> controllerProvider,
      Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider,
      Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider,
      Provider<CustomImageDialog> customImageDialog1Provider) {  
    // These asserts are checked only when assertions are enabled, so otherwise a null provider
    // fails later at get().
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert editProfileOnRegistrationControllerProvider != null;
    this.editProfileOnRegistrationControllerProvider = editProfileOnRegistrationControllerProvider;
    assert heightTextWatcherAndWeightTextWatcherProvider != null;
    this.heightTextWatcherAndWeightTextWatcherProvider = heightTextWatcherAndWeightTextWatcherProvider;
    assert customImageDialog1Provider != null;
    this.customImageDialog1Provider = customImageDialog1Provider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<ProfileEditPresenter> controllerProvider,
      Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider,
      Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider,
      Provider<CustomImageDialog> customImageDialog1Provider) {  
      return new EditProfileFragmentMembersInjector(controllerProvider, editProfileOnRegistrationControllerProvider, heightTextWatcherAndWeightTextWatcherProvider, customImageDialog1Provider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Rejects a null fragment up front instead of failing partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profilePresenter = controllerProvider.get();
    instance.registrationPresenter = editProfileOnRegistrationControllerProvider.get();
    instance.heightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
    // One provider feeds both watchers through two separate get() calls, so they are distinct
    // objects unless that provider is scoped.
    instance.weightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
    instance.imageDialog = customImageDialog1Provider.get();
  }

  /**
   * Each static inject method sets one field from its provider, apart from injectMembers.
   */
  public static void injectController(EditProfileFragment instance, Provider<ProfileEditPresenter> controllerProvider) {
    instance.profilePresenter = controllerProvider.get();
  }

  public static void injectEditProfileOnRegistrationController(EditProfileFragment instance, Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider) {
    instance.registrationPresenter = editProfileOnRegistrationControllerProvider.get();
  }

  public static void injectHeightTextWatcher(EditProfileFragment instance, Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider) {
    instance.heightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
  }

  public static void injectWeightTextWatcher(EditProfileFragment instance, Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider) {
    instance.weightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
  }

  public static void injectCustomImageDialog1(EditProfileFragment instance, Provider<CustomImageDialog> customImageDialog1Provider) {
    instance.imageDialog = customImageDialog1Provider.get();
  }
}
