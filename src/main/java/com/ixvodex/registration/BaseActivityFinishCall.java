package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls BaseRegistrationActivity.access$400 on the activity it holds.
 */
final class BaseActivityFinishCall implements Action0 {
  private final BaseRegistrationActivity activity;

  private BaseActivityFinishCall(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(BaseRegistrationActivity activity) {
    return new BaseActivityFinishCall(activity);
  }

  @Override public void call() {
    BaseRegistrationActivity.access$400(activity);
  }
}
