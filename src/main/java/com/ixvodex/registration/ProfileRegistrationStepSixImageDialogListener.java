/*
 * Builds, per ProfileRegistrationStepSixActivity, a CustomImageDialog click listener that passes
 * the clicked AlertDialog to the activity's onImageDialogClick.
 */
package com.ixvodex.registration;

import android.app.AlertDialog;

import com.ixvodex.util.ui.CustomImageDialog;

final class ProfileRegistrationStepSixImageDialogListener implements CustomImageDialog.DialogClickListener {
  private final ProfileRegistrationStepSixActivity activity;

  private ProfileRegistrationStepSixImageDialogListener(ProfileRegistrationStepSixActivity activity) {
    this.activity = activity;
  }

  public static CustomImageDialog.DialogClickListener create(ProfileRegistrationStepSixActivity activity) {
    return new ProfileRegistrationStepSixImageDialogListener(activity);
  }

  /**
   * There is no check on the dialog; it is passed through as received.
   */
  @Override public void onClick(AlertDialog dialog) {
    activity.onImageDialogClick(dialog);
  }
}
