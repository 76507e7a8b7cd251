/*
 * Puts a controller from the provider into EditProfileOnRegistrationActivity's controller field
 * each time injectMembers or injectController runs. The activity turns the registration flag on
 * and off on that controller, so whichever instance the provider returns is the one whose flag the
 * activity sets.
 */
package com.ixvodex.registration.profile.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileOnRegistrationActivityMembersInjector implements MembersInjector<EditProfileOnRegistrationActivity> {
  private final Provider<EditProfileOnRegistrationController> controllerProvider;

  public EditProfileOnRegistrationActivityMembersInjector(Provider<EditProfileOnRegistrationController> controllerProvider) {
    // This check runs only when assertions are enabled (-ea); without them a null provider is kept
    // and fails at the first injection.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<EditProfileOnRegistrationActivity> create(Provider<EditProfileOnRegistrationController> controllerProvider) {
    return new EditProfileOnRegistrationActivityMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(EditProfileOnRegistrationActivity instance) {
    // A null activity fails here, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check, so a null instance fails on the field
   * write.
   */
  public static void injectController(
      EditProfileOnRegistrationActivity instance, Provider<EditProfileOnRegistrationController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
