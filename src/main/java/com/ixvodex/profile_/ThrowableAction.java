package com.ixvodex.profile_;

import rx.functions.Action1;

/**
 * Rx error callback forwarding the Throwable to showError. A value of any other type fails
 * the cast.
 */
final class ThrowableAction implements Action1 {
  private final ProfileActivity activity;

  private ThrowableAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new ThrowableAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.showError((Throwable) value);
  }
}
