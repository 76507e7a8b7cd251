/*
 * Lets an Rx chain show the loading overlay: create wraps a registration activity in a new
 * Action0, and each call() forwards to that activity.
 */
package com.ixvodex.registration;

import rx.functions.Action0;

/**
 * Action0 that calls BaseRegistrationActivity.showLoadingOverlay on the activity it holds.
 */
final class BaseActivityShowLoadingCall implements Action0 {
  /**
   * Held strongly, so the activity stays reachable while any chain keeps this action.
   */
  private final BaseRegistrationActivity activity;

  private BaseActivityShowLoadingCall(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(BaseRegistrationActivity activity) {
    return new BaseActivityShowLoadingCall(activity);
  }

  @Override public void call() {
    activity.showLoadingOverlay();
  }
}
