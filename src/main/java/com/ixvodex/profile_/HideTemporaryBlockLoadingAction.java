/*
 * Rx no-argument action that calls hideTemporaryBlockLoading on the held activity each time it
 * runs, with no other effect or state change.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class HideTemporaryBlockLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private HideTemporaryBlockLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new HideTemporaryBlockLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.hideTemporaryBlockLoading();
  }
}
