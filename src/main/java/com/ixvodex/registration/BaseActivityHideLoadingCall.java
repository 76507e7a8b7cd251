package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls hideLoading on the activity it holds, as BaseRegistrationActivity.hideLoadingOverlay
 * does.
 */
final class BaseActivityHideLoadingCall implements Action0 {
  private final BaseRegistrationActivity activity;

  private BaseActivityHideLoadingCall(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(BaseRegistrationActivity activity) {
    return new BaseActivityHideLoadingCall(activity);
  }

  @Override public void call() {
    activity.hideLoading();
  }
}
