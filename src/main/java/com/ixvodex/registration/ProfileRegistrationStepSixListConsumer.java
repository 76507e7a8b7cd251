package com.ixvodex.registration;

import java.util.List;

import rx.functions.Action1;

/**
 * Action1 that hands the emitted list to onPhotosLoaded. An item that is not a List throws
 * ClassCastException.
 */
final class ProfileRegistrationStepSixListConsumer implements Action1 {
  private final ProfileRegistrationStepSixActivity activity;

  private ProfileRegistrationStepSixListConsumer(ProfileRegistrationStepSixActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileRegistrationStepSixActivity activity) {
    return new ProfileRegistrationStepSixListConsumer(activity);
  }

  @Override public void call(Object object) {
    activity.onPhotosLoaded((List) object);
  }
}
