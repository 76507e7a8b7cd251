package com.ixvodex.profile_;

import rx.functions.Action1;

/**
 * Rx error callback forwarding the Throwable to showError. A value of any other type fails the
 * cast.
 */
final class ErrorAction implements Action1 {
  private final ProfileActivity activity;

  private ErrorAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new ErrorAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.showError((Throwable) value);
  }
}
