package com.ixvodex.profile_;

import rx.functions.Action1;

/**
 * Rx error callback forwarding the emitted Throwable to showError. Any other value type fails
 * the cast.
 */
final class BlockFailureAction implements Action1 {
  private final ProfileActivity activity;

  private BlockFailureAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new BlockFailureAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.showError((Throwable) value);
  }
}
