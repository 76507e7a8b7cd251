/*
 * Stateless dialog click listener kept as a single shared instance; each click passes the dialog
 * and the button index to ProfileRegistrationStepSixActivity.dismissDialog.
 */
package com.ixvodex.registration;

import android.content.DialogInterface;

final class ProfileRegistrationStepSixDialogCancelListener implements DialogInterface.OnClickListener {
  private static final ProfileRegistrationStepSixDialogCancelListener instance = new ProfileRegistrationStepSixDialogCancelListener();

  private ProfileRegistrationStepSixDialogCancelListener() {
  }

  public static DialogInterface.OnClickListener create() {
    // Returns the one shared instance rather than a new object per call.
    return instance;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    ProfileRegistrationStepSixActivity.dismissDialog(dialog, which);
  }
}
