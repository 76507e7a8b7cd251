/*
 * Registration step that offers a profile photo. The main button logs an event and asks for camera
 * permission: a grant opens step six with openCamera set, and a denial shows an explanation
 * dialog. Skipping logs an event and opens step seven with onChatPhotos set. Permission results
 * are handed to PermissionHelper with this activity as its callback.
 */
package com.ixvodex.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.util.EventLogger;
import com.ixvodex.util.PermissionHelper;

public class ProfileRegistrationStepFourActivity extends BaseActivity implements PermissionHelper.PermissionCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_four);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.facebookButton)
    public void onClickUploadFacebook(){
        EventLogger.logEvent(this, "step_four", "allow_photo");
        PermissionHelper.checkCameraPermission(this, this);
    }

    @OnClick(R.id.skipPhoto)
    public void onClickSkip(){
        EventLogger.logEvent(this, "step_four", "skip_photo");
        Intent intent = new Intent(this, ProfileRegistrationStepSevenActivity.class);
        intent.putExtra("onChatPhotos", true);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showPermissionPermanentlyDenied(){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.errorDialogTitle));
        dialog.setMessage(getString(R.string.photoPermissionExplanation));
        // A static method reference whose signature matches the dialog click listener; it only
        // closes the dialog.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dialogButtonOk), ProfileRegistrationStepFourActivity::dismissDialog);
        dialog.show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * This has no click binding here; it opens step six without the camera or Facebook extras.
     */
    public void onClickEditProfileDoneButton() {
        callActivity(ProfileRegistrationStepSixActivity.class);
    }

    @OnClick(R.id.backImageButton)
    public void onBackButtonPressed(){
        super.onBackPressed();
    }

    /**
     * Exactly one of the flags is normally true; the permission grant path passes camera true and
     * Facebook false.
     */
    public void callStepSix(boolean isCamera, boolean isFacebook) {
        Intent intent = new Intent(this, ProfileRegistrationStepSixActivity.class);
        intent.putExtra("openCamera", isCamera);
        intent.putExtra("openFacebook", isFacebook);
        startActivity(intent);
    }

    @Override
    public void executeOnPermissionSuccess(int requestCode) {
            // The request code is ignored, so any granted request leads to the camera path.
            callStepSix(true, false);
    }

    @Override
    public void executeOnPermissionDenied(int requestCode) {
            // Every denial shows the same dialog, whatever the request code.
            showPermissionPermanentlyDenied();
    }
}
