/*
 * Wraps ProfileRegistrationStepSixActivity.loadPhotos as a Callable, returning whatever it yields
 * and letting any Throwable it raises escape as-is.
 */
package com.ixvodex.registration;

import java.util.concurrent.Callable;

final class ProfileRegistrationStepSixLoadCallable implements Callable {
  private final ProfileRegistrationStepSixActivity activity;

  private ProfileRegistrationStepSixLoadCallable(ProfileRegistrationStepSixActivity activity) {
    this.activity = activity;
  }

  public static Callable create(ProfileRegistrationStepSixActivity activity) {
    return new ProfileRegistrationStepSixLoadCallable(activity);
  }

  @Override public Object call() {
    try {
      return activity.loadPhotos();
    } catch (Throwable thrown) {
      // call declares no checked exceptions, so rethrow lets checked ones through unwrapped; the
      // throw keyword only tells the compiler that this path ends.
      throw rethrow(thrown);
    }
  }

  // Rethrows the throwable unchanged, whether checked or not
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
