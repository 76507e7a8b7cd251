package com.ixvodex.profile_;

import rx.functions.Action1;

/**
 * Rx error callback forwarding the Throwable to showError. Other types fail the cast.
 */
final class ErrorCallbackAction implements Action1 {
  private final ProfileActivity activity;

  private ErrorCallbackAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new ErrorCallbackAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.showError((Throwable) value);
  }
}
