/*
 * Supplies profile edit presenters through one shared factory instance.
 */
package com.ixvodex.profile.edit;

import dagger.internal.Factory;

public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
  private static final ProfileEditPresenterFactory INSTANCE = new ProfileEditPresenterFactory();

  @Override
  public ProfileEditPresenter get() {
    // Each call builds a new presenter; only the factory is shared.
    return new ProfileEditPresenter();
  }

  public static Factory<ProfileEditPresenter> create() {
    return INSTANCE;
  }
}
