package com.ixvodex.registration;

import rx.functions.Action1;

/**
 * Action1 that hands an error to ProfileRegistrationStepSevenActivity.access$200. Anything other
 * than a Throwable fails the cast.
 */
final class ProfileRegistrationStepSevenErrorConsumer implements Action1 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenErrorConsumer(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenErrorConsumer(activity);
  }

  @Override public void call(Object object) {
    ProfileRegistrationStepSevenActivity.access$200(activity, (Throwable) object);
  }
}
