/*
 * Lets an Rx hook end step seven's request: create wraps the activity in a new Action0, and each
 * call() runs its onRequestEnd, which hides the loading view.
 */
package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls the activity's onRequestEnd. Its counterpart,
 * ProfileRegistrationStepSevenRequestStartCall, calls onRequestStart.
 */
final class ProfileRegistrationStepSevenRequestEndCall implements Action0 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenRequestEndCall(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenRequestEndCall(activity);
  }

  /**
   * Runs on whichever thread the chain calls it from.
   */
  @Override public void call() {
    activity.onRequestEnd();
  }
}
