/*
 * Injects a profile editing fragment's five dependency fields from four providers. The constructor
 * stores the providers, injectMembers pulls one value per field at injection time, and the static
 * inject methods each set a single field for callers that inject field by field. The height and
 * weight watcher fields share one provider, so that provider's get calls decide whether they end
 * up with separate objects.
 */
package com.ixvodex.profile.edit;

import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationController;
import com.ixvodex.util.MaskTextWatcher;
import com.ixvodex.util.ui.CustomImageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragmentMembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ProfileEditPresenter> profilePresenterProvider;

  private final Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider;

  /**
   * Feeds both the heightWatcher and weightWatcher fields; see injectMembers.
   */
  private final Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider;

  private final Provider<CustomImageDialog> imageDialogProvider;

  public EditProfileFragmentMembersInjector(
      Provider<ProfileEditPresenter> profilePresenterProvider,
      Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider,
      Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider,
      Provider<CustomImageDialog> imageDialogProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at its first get call.
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert editProfileOnRegistrationControllerProvider != null;
    this.editProfileOnRegistrationControllerProvider = editProfileOnRegistrationControllerProvider;
    assert heightTextWatcherAndWeightTextWatcherProvider != null;
    this.heightTextWatcherAndWeightTextWatcherProvider = heightTextWatcherAndWeightTextWatcherProvider;
    assert imageDialogProvider != null;
    this.imageDialogProvider = imageDialogProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<EditProfileFragment> create(
      Provider<ProfileEditPresenter> profilePresenterProvider,
      Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider,
      Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider,
      Provider<CustomImageDialog> imageDialogProvider) {  
      return new EditProfileFragmentMembersInjector(profilePresenterProvider, editProfileOnRegistrationControllerProvider, heightTextWatcherAndWeightTextWatcherProvider, imageDialogProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Rejects a null fragment before any provider is consulted, so a failed injection makes no get
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get call at this moment, so values reflect what the providers yield
    // per injection, not at construction.
    instance.profilePresenter = profilePresenterProvider.get();
    instance.registrationPresenter = editProfileOnRegistrationControllerProvider.get();
    // Two separate get calls on one provider: if it returns a new watcher each time, height and
    // weight keep independent state; if it returns a shared one, both fields point to the same
    // object.
    instance.heightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
    instance.weightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
    instance.imageDialog = imageDialogProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectProfilePresenter(EditProfileFragment instance, Provider<ProfileEditPresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectRegistrationPresenter(EditProfileFragment instance, Provider<EditProfileOnRegistrationController> editProfileOnRegistrationControllerProvider) {
    instance.registrationPresenter = editProfileOnRegistrationControllerProvider.get();
  }

  public static void injectHeightWatcher(EditProfileFragment instance, Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider) {
    instance.heightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
  }

  public static void injectWeightWatcher(EditProfileFragment instance, Provider<MaskTextWatcher> heightTextWatcherAndWeightTextWatcherProvider) {
    instance.weightWatcher = heightTextWatcherAndWeightTextWatcherProvider.get();
  }

  public static void injectImageDialog(EditProfileFragment instance, Provider<CustomImageDialog> imageDialogProvider) {
    instance.imageDialog = imageDialogProvider.get();
  }
}
