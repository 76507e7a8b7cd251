/*
 * Lets an Rx hook start step seven's request: create wraps the activity in a new Action0, and each
 * call() runs its onRequestStart, which shows the loading view.
 */
package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls the activity's onRequestStart. Its counterpart,
 * ProfileRegistrationStepSevenRequestEndCall, calls onRequestEnd.
 */
final class ProfileRegistrationStepSevenRequestStartCall implements Action0 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenRequestStartCall(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenRequestStartCall(activity);
  }

  /**
   * Takes no arguments, so it fits only hooks that pass none, such as doOnSubscribe.
   */
  @Override public void call() {
    activity.onRequestStart();
  }
}
