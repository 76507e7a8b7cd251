package com.ixvodex.registration;

import retrofit2.Response;
import rx.functions.Action1;

/**
 * Action1 that hands each item to ProfileRegistrationStepSevenActivity.onSubmitResponse. The item must
 * be a retrofit Response or the cast throws.
 */
final class ProfileRegistrationStepSevenResponseConsumer implements Action1 {
  private final ProfileRegistrationStepSevenActivity activity;

  private ProfileRegistrationStepSevenResponseConsumer(ProfileRegistrationStepSevenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ProfileRegistrationStepSevenActivity activity) {
    return new ProfileRegistrationStepSevenResponseConsumer(activity);
  }

  @Override public void call(Object object) {
    activity.onSubmitResponse((Response) object);
  }
}
