package com.ixvodex.registration;

import retrofit2.Response;
import rx.functions.Action1;

/**
 * Action1 that hands each item to onSubmitSuccess. An item that is not a retrofit Response throws
 * ClassCastException.
 */
final class BaseActivityResponseConsumer implements Action1 {
  private final BaseRegistrationActivity activity;

  private BaseActivityResponseConsumer(BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BaseRegistrationActivity activity) {
    return new BaseActivityResponseConsumer(activity);
  }

  @Override public void call(Object object) {
    activity.onSubmitSuccess((Response) object);
  }
}
