/*
 * Rx no-argument action that calls showTemporaryBlockLoading on the held activity each time it
 * runs, with no other effect or state change.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class ShowTemporaryBlockLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private ShowTemporaryBlockLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new ShowTemporaryBlockLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.showTemporaryBlockLoading();
  }
}
