/*
 * Rx no-argument action that calls showLikeLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class ShowLikeLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private ShowLikeLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new ShowLikeLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.showLikeLoading();
  }
}
