/*
 * Rx callback that casts each emitted value to a Retrofit Response and passes it to
 * onBlockSuccess; any other value type fails the cast.
 */
package com.ixvodex.profile_;

import retrofit2.Response;
import rx.functions.Action1;

final class BlockSuccessAction implements Action1 {
  private final ProfileActivity activity;

  private BlockSuccessAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileActivity activity) {
    return new BlockSuccessAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onBlockSuccess((Response) value);
  }
}
