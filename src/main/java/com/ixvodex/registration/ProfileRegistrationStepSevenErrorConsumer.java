package com.ixvodex.registration;

import rx.functions.Action1;

/**
 * Action1 that hands an error to ProfileRegistrationStepSevenActivity.onSubmitError. Anything other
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
    activity.onSubmitError((Throwable) object);
  }
}
