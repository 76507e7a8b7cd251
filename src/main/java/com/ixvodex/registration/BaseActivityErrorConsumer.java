package com.ixvodex.registration;

import rx.functions.Action1;

/**
 * Action1 that hands an error to logSubmitError. The object must be a Throwable or the cast throws.
 */
final class BaseActivityErrorConsumer implements Action1 {
  private final BaseRegistrationActivity activity;

  private BaseActivityErrorConsumer(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BaseRegistrationActivity activity) {
    return new BaseActivityErrorConsumer(activity);
  }

  @Override public void call(Object object) {
    activity.logSubmitError((Throwable) object);
  }
}
