package com.ixvodex.registration;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Relays range changes to ProfileRegistrationStepThreeActivity.updateAgeTexts. The current min and max
 * are passed on unconverted, as Number.
 */
final class ProfileRegistrationStepThreeRangeListener implements OnRangeSeekbarChangeListener {
  private final ProfileRegistrationStepThreeActivity activity;

  private ProfileRegistrationStepThreeRangeListener(ProfileRegistrationStepThreeActivity activity) {
    this.activity = activity;
  }

  public static OnRangeSeekbarChangeListener create(ProfileRegistrationStepThreeActivity activity) {
    return new ProfileRegistrationStepThreeRangeListener(activity);
  }

  @Override public void valueChanged(Number minValue, Number maxValue) {
    activity.updateAgeTexts(minValue, maxValue);
  }
}
