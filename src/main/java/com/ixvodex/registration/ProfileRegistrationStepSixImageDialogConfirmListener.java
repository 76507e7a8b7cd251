package com.ixvodex.registration;

import android.app.AlertDialog;

import com.ixvodex.util.ui.CustomImageDialog;

/**
 * Forwards a CustomImageDialog click to ProfileRegistrationStepSixActivity.access$800 with the
 * dialog. It goes through the static accessor, not a direct method call.
 */
final class ProfileRegistrationStepSixImageDialogConfirmListener implements CustomImageDialog.DialogClickListener {
  private final ProfileRegistrationStepSixActivity activity;

  private ProfileRegistrationStepSixImageDialogConfirmListener(ProfileRegistrationStepSixActivity activity) {
    this.activity = activity;
  }

  public static CustomImageDialog.DialogClickListener create(ProfileRegistrationStepSixActivity activity) {
    return new ProfileRegistrationStepSixImageDialogConfirmListener(activity);
  }

  @Override public void onClick(AlertDialog dialog) {
    ProfileRegistrationStepSixActivity.access$800(activity, dialog);
  }
}
