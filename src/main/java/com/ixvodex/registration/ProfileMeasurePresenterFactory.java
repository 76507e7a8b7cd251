/*
 * Dagger factory that builds a new ProfileMeasurePresenter on every get(), so no two callers share
 * its masks or value lists.
 */
package com.ixvodex.registration;

import dagger.internal.Factory;

public final class ProfileMeasurePresenterFactory implements Factory<ProfileMeasurePresenter> {
  private static final ProfileMeasurePresenterFactory INSTANCE = new ProfileMeasurePresenterFactory();

  @Override
  public ProfileMeasurePresenter get() {
    return new ProfileMeasurePresenter();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  public static Factory<ProfileMeasurePresenter> create() {
    return INSTANCE;
  }
}
