package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls BaseRegistrationActivity.showLoadingOverlay on the activity it holds.
 */
final class BaseActivityStepCall implements Action0 {
  private final BaseRegistrationActivity activity;

  private BaseActivityStepCall(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(BaseRegistrationActivity activity) {
    return new BaseActivityStepCall(activity);
  }

  @Override public void call() {
    activity.showLoadingOverlay();
  }
}
