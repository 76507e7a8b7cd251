/*
 * Runs the settings screen: loads the current profile's photo, name and visibility into bound
 * views, forwards switch changes and sign-out to the injected MySettingsController, and opens
 * profile, registration-step and help screens on clicks. onCreateView must bind views, inject,
 * then attach itself to the controller before any listener fires, because the controller calls
 * back into showMessage and onLogoutSuccess. Visibility is stored inverted on the switch, so
 * checked means hidden.
 */
package com.ixvodex.mysettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvodex.BaseFragment;
import com.ixvodex.R;
import com.ixvodex.login.LoginActivity;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.registration.ProfileRegistrationStepSixActivity;
import com.ixvodex.registration.ProfileRegistrationStepThreeActivity;
import com.ixvodex.registration.ProfileRegistrationStepTwoActivity;
import com.ixvodex.registration.ProfileRegistrationSummaryActivity;
import com.ixvodex.util.ui.CustomImageDialog;
import com.squareup.picasso.Picasso;

public class MySettingsFragment extends BaseFragment {


    @BindView(R.id.profileCircleImageView)
    ImageView profilePhoto;

    @BindView(R.id.userNameTextView)
    TextView userName;

    @BindView(R.id.visibilitySwitch)
    Switch visibilitySwitch;

    /**
     * Injected in onCreateView; null until then.
     */
    MySettingsController controller;

    CustomImageDialog customImageDialog;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_my_settings, container, false);
        // Binding must come first, since the profile data below is written into these views.
        ButterKnife.bind(this, view);

        // Injection sets controller and customImageDialog; setView must follow so controller
        // results have a view to report to.
        getComponent().inject(this);
        controller.setView(this);

        setHasOptionsMenu(true);

        ProfileData currentProfileData = ProfileData.getCurrentProfileData();

        // Without a main photo, a bundled placeholder drawable is loaded instead of a URL.
        if (currentProfileData.getMainPhoto() != null) {
            Picasso.get().load(currentProfileData.getMainPhoto().getUrl()).fit().centerCrop().into(profilePhoto);
        } else {
            Picasso.get().load(R.drawable.place_perfil).fit().centerCrop().into(profilePhoto);
        }

        userName.setText(currentProfileData.getName());

        // The switch is on when the profile is hidden
        boolean isVisible = currentProfileData.getStatus().equals("ACTIVE");
        visibilitySwitch.setChecked(!isVisible);
        // The listener is attached after setChecked, so restoring the stored state does not send a
        // visibility request to the server.
        visibilitySwitch.setOnCheckedChangeListener((button, isChecked) -> onVisibilityToggled(button, isChecked));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        return view;
    }

    /**
     * Inverts the switch back before calling the controller: checked (hidden) sends false,
     * unchecked sends true.
     */
    private void onVisibilityToggled(CompoundButton button, boolean isChecked) {
        controller.changeProfileVisibility(!isChecked);
    }

    @OnClick(R.id.signOutButton)
    public void onClickSignOutButton() {
        // Sign-out needs confirmation; only the positive button logs the analytics event and
        // starts the server logout, while Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(R.string.logout_alert_message).setTitle(R.string.logout_alert_title);
        builder.create();
        builder.setPositiveButton(R.string.dialogButtonOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle params = new Bundle();
                // mFirebaseAnalytics is set at the end of onCreateView, which runs before any
                // click can reach this dialog.
                mFirebaseAnalytics.logEvent("logout", params);
                controller.singOut();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.my_profile_btn)
    public void onClickMyProfile() {
        Intent it = new Intent(getContext(), ProfileActivity.class);
        it.putExtra("isEditing", true);
        startActivity(it);
    }

    @OnClick(R.id.basicData)
    public void onClickBasicData() {
        callEditionIntent(0);
    }

    @OnClick(R.id.preferences)
    public void onClickPreferences() {
        callEditionIntent(1);
    }

    @OnClick(R.id.config)
    public void onClickConfig() {
        callEditionIntent(2);
    }

    @OnClick(R.id.summary)
    public void onClickSummary() {
        callEditionIntent(3);
    }

    @OnClick(R.id.profileCircleImageView)
    public void onClickPhoto() {
        callEditionIntent(4);
    }

    @OnClick(R.id.helpButton)
    public void onHelp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.app-help.example/"));
        startActivity(intent);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Maps the index from the click handlers to a screen: 0 step one, 1 step two, 2 step three, 3
     * summary, 4 step six (from the photo click). Every opened screen receives the isEdition extra
     * set to true.
     */
    public void callEditionIntent(Integer stepNumber) {
        Intent intent = null;
        switch (stepNumber) {
            case 0:
                intent = new Intent(getContext(), ProfileRegistrationStepOneActivity.class);
                break;
            case 1:
                intent = new Intent(getContext(), ProfileRegistrationStepTwoActivity.class);
                break;
            case 2:
                intent = new Intent(getContext(), ProfileRegistrationStepThreeActivity.class);
                break;
            case 3:
                intent = new Intent(getContext(), ProfileRegistrationSummaryActivity.class);
                break;
            case 4:
                intent = new Intent(getContext(), ProfileRegistrationStepSixActivity.class);
                break;
        }
        intent.putExtra("isEdition", true);
        startActivity(intent);
    }

    public void onLogoutSuccess() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TOP starts login afresh, and finishing the host activity keeps Back
        // from returning to settings after sign-out.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
