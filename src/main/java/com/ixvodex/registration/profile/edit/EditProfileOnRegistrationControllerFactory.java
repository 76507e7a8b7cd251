package com.ixvodex.registration.profile.edit;

import dagger.internal.Factory;

/**
 * Every get() builds a new controller; DaggerAppComponent wraps this factory in DoubleCheck so the
 * app shares one.
 */
public final class EditProfileOnRegistrationControllerFactory implements Factory<EditProfileOnRegistrationController> {
  private static final EditProfileOnRegistrationControllerFactory INSTANCE = new EditProfileOnRegistrationControllerFactory();

  @Override
  public EditProfileOnRegistrationController get() {
    return new EditProfileOnRegistrationController();
  }

  public static Factory<EditProfileOnRegistrationController> create() {
    return INSTANCE;
  }
}
