package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls the activity's onRequestEnd. Its counterpart,
 * ProfileRegistrationStepSevenFirstCall, calls onRequestStart.
 */
final class ProfileRegistrationStepSevenSecondCall implements Action0 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenSecondCall(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenSecondCall(activity);
  }

  @Override public void call() {
    activity.onRequestEnd();
  }
}
