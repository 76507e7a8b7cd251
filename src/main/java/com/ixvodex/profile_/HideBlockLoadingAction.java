/*
 * Rx no-argument action that calls hideBlockLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class HideBlockLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private HideBlockLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new HideBlockLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.hideBlockLoading();
  }
}
