/*
 * Rx callback that casts each emitted value to a Retrofit Response and hands it to
 * handleLikeResponse; a value of another type fails the cast.
 */
package com.ixvodex.profile_;

import retrofit2.Response;
import rx.functions.Action1;

final class ResponseAction implements Action1 {
  private final ProfileActivity activity;

  private ResponseAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new ResponseAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.handleLikeResponse((Response) value);
  }
}
