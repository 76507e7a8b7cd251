/*
 * Rx no-argument action that calls showBlockLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class ShowBlockLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private ShowBlockLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new ShowBlockLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.showBlockLoading();
  }
}
