/*
 * Adapter from the CustomImageDialog click callback to a method of
 * ProfileRegistrationStepSixActivity; create builds one listener per activity, and the listener
 * keeps that activity for as long as it exists.
 */
package com.ixvodex.registration;

import android.app.AlertDialog;

import com.ixvodex.util.ui.CustomImageDialog;

/**
 * Forwards a CustomImageDialog click to ProfileRegistrationStepSixActivity.onFacebookDialogClick
 * with the dialog.
 */
final class ProfileRegistrationStepSixImageDialogConfirmListener implements CustomImageDialog.DialogClickListener {
  /**
   * Final, so each listener always forwards to the activity it was built with.
   */
  private final ProfileRegistrationStepSixActivity activity;

  private ProfileRegistrationStepSixImageDialogConfirmListener(ProfileRegistrationStepSixActivity activity) {
    this.activity = activity;
  }

  public static CustomImageDialog.DialogClickListener create(ProfileRegistrationStepSixActivity activity) {
    return new ProfileRegistrationStepSixImageDialogConfirmListener(activity);
  }

  @Override public void onClick(AlertDialog dialog) {
    activity.onFacebookDialogClick(dialog);
  }
}
