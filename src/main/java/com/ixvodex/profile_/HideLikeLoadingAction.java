/*
 * Rx no-argument action that calls hideLikeLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class HideLikeLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private HideLikeLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new HideLikeLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.hideLikeLoading();
  }
}
