/*
 * Shows the profile editing screen: spinners, masked height and weight inputs, the user's name and
 * a profile photo. It ends the registration flow when the user confirms. onCreateView binds the
 * views, injects dependencies and registers itself with ProfileEditPresenter, then calls
 * setupContent after every view and watcher is configured. The registration flag of
 * EditProfileOnRegistrationController decides whether the preferences section is shown and whether
 * Done moves on to MainActivity. Each of the three profile image slots opens a CustomImageDialog
 * offering camera, Facebook and gallery.
 */
package com.ixvodex.profile.edit;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.BaseFragment;
import com.ixvodex.R;
import com.ixvodex.main.MainActivity;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationController;
import com.ixvodex.util.MaskTextWatcher;
import com.ixvodex.util.TextFormatterHelper;
import com.ixvodex.util.ui.CustomImageDialog;
import com.ixvodex.util.ui.Spinner;
import com.squareup.picasso.Picasso;

public class EditProfileFragment extends BaseFragment {

  private static final String TAG = "EditProfile";
  /**
   * Not assigned in this class; onCreateView first uses it after getComponent().inject(this), as
   * it does the presenter, the watchers and the dialog below.
   */
  EditProfileOnRegistrationController registrationPresenter;
  ProfileEditPresenter profilePresenter;

  @BindView(R.id.heightEditText)
  EditText heightEditText;
  @BindView(R.id.weightEditText)
  EditText weightEditText;
  @BindView(R.id.relationshipSpinner)
  Spinner relationshipSpinner;
  @BindView(R.id.jobEditText)
  EditText jobEditText;
  @BindView(R.id.locationEditText)
  EditText locationEditText;
  @BindView(R.id.profileCircleImageView)
  ImageView profileCircleImageView;
  @BindView(R.id.nameTextView)
  TextView nameTextView;
  @BindView(R.id.preferencesViewGroup)
  View preferencesViewGroup;
  @BindView(R.id.genderSpinner)
  Spinner genderSpinner;
  @BindView(R.id.seekGenderSpinner)
  Spinner seekGenderSpinner;
  @BindView(R.id.siteTypeSpinner)
  Spinner siteTypeSpinner;

  /**
   * Masking watchers for the weight and height fields; onCreateView gives each its mask and its
   * EditText before attaching it.
   */
  MaskTextWatcher weightWatcher;
  MaskTextWatcher heightWatcher;
  CustomImageDialog imageDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_edit_profile, container, false);
    // Binding comes first because every spinner and watcher call below uses the bound view fields.
    ButterKnife.bind(this, v);
    // Injection must come before setView and the watcher setup, since those use the injected
    // fields.
    getComponent().inject(this);
    profilePresenter.setView(this);
    setHasOptionsMenu(true);
    relationshipSpinner.setTitle(getString(R.string.relationship));
    relationshipSpinner.addItems(getResources().getStringArray(R.array.relationshipOption));
    // Each watcher gets its mask and target field before it is registered, so it is fully set up
    // when text first changes.
    heightWatcher.setMask(TextFormatterHelper.HEIGHT_MASK);
    heightWatcher.setEditText(heightEditText);
    heightEditText.addTextChangedListener(heightWatcher);
    weightWatcher.setMask(TextFormatterHelper.WEIGHT_MASK);
    weightWatcher.setEditText(weightEditText);
    weightEditText.addTextChangedListener(weightWatcher);
    genderSpinner.setTitle(getString(R.string.IAm));
    genderSpinner.addItems(getResources().getStringArray(R.array.genders));
    seekGenderSpinner.setTitle(getString(R.string.seekForGender));
    seekGenderSpinner.addItems(getResources().getStringArray(R.array.seekGenders));
    siteTypeSpinner.setTitle(getString(R.string.siteType));
    siteTypeSpinner.addItems(getResources().getStringArray(R.array.siteTypes));
    // The preferences section is made visible only during registration; otherwise it keeps the
    // visibility set in the layout.
    if(registrationPresenter.isRegistrationFlow()) {
      preferencesViewGroup.setVisibility(View.VISIBLE);
    }

    // Content setup runs last, once every view, spinner and watcher has been prepared.
    profilePresenter.setupContent();
    return v;
  }

  void onGallerySelected(View view, AlertDialog dialog) {
    dialog.dismiss();
  }

  void onFacebookSelected(View view, AlertDialog dialog) {
    dialog.dismiss();
  }

  void onCameraSelected(View view, AlertDialog dialog) {
    dialog.dismiss();
  }

  @OnClick(R.id.profileImage1)
  public void onClickProfileImage1(final View view) {
    // Resets the shared dialog's title and listeners on each tap. Each lambda captures the tapped
    // view and passes along the dialog it receives.
    imageDialog.setTitle(getString(R.string.photos))
        .setCameraClickListener(dialog -> onCameraSelected(view, dialog))
        .setFacebookClickListener(dialog -> onFacebookSelected(view, dialog))
        .setGalleryClickListener(dialog -> onGallerySelected(view, dialog))
        .show(getActivity());
  }

  @OnClick(R.id.profileImage2)
  public void onClickProfileImage2(final View view) {
    // Same dialog setup as the first slot, with the second slot's view captured.
    imageDialog.setTitle(getString(R.string.photos))
        .setCameraClickListener(dialog -> onCameraSelected(view, dialog))
        .setFacebookClickListener(dialog -> onFacebookSelected(view, dialog))
        .setGalleryClickListener(dialog -> onGallerySelected(view, dialog))
        .show(getActivity());
  }

  @OnClick(R.id.profileImage3)
  public void onClickProfileImage3(final View view) {
    // Same dialog setup as the first slot, with the third slot's view captured.
    imageDialog.setTitle(getString(R.string.photos))
        .setCameraClickListener(dialog -> onCameraSelected(view, dialog))
        .setFacebookClickListener(dialog -> onFacebookSelected(view, dialog))
        .setGalleryClickListener(dialog -> onGallerySelected(view, dialog))
        .show(getActivity());
  }

  @OnClick(R.id.editProfileDoneButton)
  public void onClickEditProfileDoneButton() {
    // The done button and the menuDone menu item both end in finishRegistrationFlow.
    finishRegistrationFlow();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_edit_profile, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // After menuDone the result stays false; every other item id takes the superclass's answer.
    boolean result = false;

    switch(item.getItemId()) {
      case R.id.menuDone:
        finishRegistrationFlow();
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  private void finishRegistrationFlow() {
    // Outside the registration flow this does nothing, so Done leaves the screen open.
    if (registrationPresenter.isRegistrationFlow()) {
      ((BaseActivity)getActivity()).callActivity(MainActivity.class);
      // After MainActivity is started, the flag is cleared and then the hosting activity is
      // finished.
      registrationPresenter.setRegistrationFlow(false);
      getActivity().finish();
    }
  }

  @Override
  public String screenTitle() {
    return getString(R.string.myProfile);
  }

  public void setName(String name) {
    nameTextView.setText(name);
  }

  public void setProfileImageUri(String imageUrl) {
    // A null URL leaves the current image as it is. A failed load shows the person icon through
    // error, and an exception thrown while starting the load is logged rather than passed on.
    if (imageUrl != null) {
      try {
        Picasso.get().load(imageUrl).error(R.drawable.ic_person_black_24dp).into(profileCircleImageView);
      } catch (Exception e) {
        Log.e(TAG, "Nao conseguiu carregar a imagem de perfil" + e);
      }
    }
  }
}
