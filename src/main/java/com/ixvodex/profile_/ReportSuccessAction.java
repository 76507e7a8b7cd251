/*
 * Rx callback that casts each emitted value to a Retrofit Response and passes it to
 * onReportSuccess; any other value type fails the cast.
 */
package com.ixvodex.profile_;

import retrofit2.Response;
import rx.functions.Action1;

final class ReportSuccessAction implements Action1 {
  private final ProfileActivity activity;

  private ReportSuccessAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new ReportSuccessAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onReportSuccess((Response) value);
  }
}
