package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls the activity's onRequestStart. Its counterpart,
 * ProfileRegistrationStepSevenSecondCall, calls onRequestEnd.
 */
final class ProfileRegistrationStepSevenFirstCall implements Action0 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenFirstCall(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenFirstCall(activity);
  }

  @Override public void call() {
    activity.onRequestStart();
  }
}
