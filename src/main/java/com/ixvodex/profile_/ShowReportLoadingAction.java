/*
 * Rx no-argument action that calls showReportLoading on the held activity each time it runs, and
 * does nothing else.
 */
package com.ixvodex.profile_;

import rx.functions.Action0;

final class ShowReportLoadingAction implements Action0 {
  private final ProfileActivity activity;

  private ShowReportLoadingAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ProfileActivity activity) {
    return new ShowReportLoadingAction(activity);
  }

  @Override
  public void call() {
    activity.showReportLoading();
  }
}
