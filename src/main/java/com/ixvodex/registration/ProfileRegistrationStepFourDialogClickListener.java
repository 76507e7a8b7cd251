/*
 * Shared, stateless dialog click listener that forwards each click, with the dialog and the
 * pressed button index, to ProfileRegistrationStepFourActivity.dismissDialog.
 */
package com.ixvodex.registration;

import android.content.DialogInterface;

final class ProfileRegistrationStepFourDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * One instance serves every caller, since it holds no state.
   */
  private static final ProfileRegistrationStepFourDialogClickListener instance = new ProfileRegistrationStepFourDialogClickListener();

  private ProfileRegistrationStepFourDialogClickListener() {
  }

  public static DialogInterface.OnClickListener create() {
    return instance;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    ProfileRegistrationStepFourActivity.dismissDialog(dialog, which);
  }
}
