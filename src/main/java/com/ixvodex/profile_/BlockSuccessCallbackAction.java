/*
 * Rx callback that behaves like BlockSuccessAction: it casts the emitted value to a Retrofit
 * Response for onBlockSuccess, so a non-Response value throws ClassCastException.
 */
package com.ixvodex.profile_;

import retrofit2.Response;
import rx.functions.Action1;

final class BlockSuccessCallbackAction implements Action1 {
  private final ProfileActivity activity;

  private BlockSuccessCallbackAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new BlockSuccessCallbackAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onBlockSuccess((Response) value);
  }
}
