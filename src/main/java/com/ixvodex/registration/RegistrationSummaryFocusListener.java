package com.ixvodex.registration;

import android.view.View;

/**
 * Relays focus changes of the summary text to ProfileRegistrationSummaryActivity's focus handler,
 * with the view and its new focus state.
 */
final class RegistrationSummaryFocusListener implements View.OnFocusChangeListener {
  private final ProfileRegistrationSummaryActivity activity;

  private RegistrationSummaryFocusListener(ProfileRegistrationSummaryActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ProfileRegistrationSummaryActivity activity) {
    return new RegistrationSummaryFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    ProfileRegistrationSummaryActivity.onSummaryFocusChange(activity, v, hasFocus);
  }
}
