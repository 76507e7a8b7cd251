/*
 * Rx no-argument action that calls hideReportLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class HideReportLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private HideReportLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new HideReportLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.hideReportLoading();
  }
}
