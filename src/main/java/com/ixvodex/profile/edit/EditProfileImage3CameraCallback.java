/*
 * Adapts the dialog's click listener interface to the fragment's camera handler, pairing the
 * clicked dialog with a view fixed at creation. Only create can build it, as the constructor is
 * private.
 */
package com.ixvodex.profile.edit;

import android.app.AlertDialog;
import android.view.View;

import com.ixvodex.util.ui.CustomImageDialog.DialogClickListener;

/**
 * Forwards a dialog click, along with the view captured at creation, to the fragment's
 * onCameraSelected.
 */
final class EditProfileImage3CameraCallback implements DialogClickListener {
  private final EditProfileFragment fragment;

  /**
   * Fixed when created; every click forwards this same view.
   */
  private final View view;

  private EditProfileImage3CameraCallback(EditProfileFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static DialogClickListener create(EditProfileFragment fragment, View view) {
    return new EditProfileImage3CameraCallback(fragment, view);
  }

  @Override
  public void onClick(AlertDialog dialog) {
    fragment.onCameraSelected(view, dialog);
  }
}
