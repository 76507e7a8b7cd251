package com.ixvodex.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseFragment_ViewBinding;
import com.ixvodex.R;
import com.ixvodex.util.ui.Spinner;

/**
 * Binds eleven views of EditProfileFragment by id into its fields and wires four click targets,
 * the three profile image slots and the done button, to the fragment's handlers through debouncing
 * listeners. Each findRequiredView call fails if its id is absent from source.
 * findRequiredViewAsType also fails when the view is not of the given class. The click views are
 * held in private fields that only unbind reads, so it can remove their listeners. unbind keeps
 * the target in a local before super.unbind, then clears every bound field and listener.
 */
public class EditProfileFragment_ViewBinding<T extends EditProfileFragment> extends BaseFragment_ViewBinding<T> {
  private View profileImage1View;
  private View profileImage2View;
  private View profileImage3View;
  private View editProfileDoneButtonView;

  public EditProfileFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.heightEditText = Utils.findRequiredViewAsType(source, R.id.heightEditText, "field 'heightEditText'", EditText.class);
    target.weightEditText = Utils.findRequiredViewAsType(source, R.id.weightEditText, "field 'weightEditText'", EditText.class);
    target.relationshipSpinner = Utils.findRequiredViewAsType(source, R.id.relationshipSpinner, "field 'relationshipSpinner'", Spinner.class);
    target.jobEditText = Utils.findRequiredViewAsType(source, R.id.jobEditText, "field 'jobEditText'", EditText.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", EditText.class);
    target.profileCircleImageView = Utils.findRequiredViewAsType(source, R.id.profileCircleImageView, "field 'profileCircleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // preferencesViewGroup is bound as a plain View, with no type check.
    target.preferencesViewGroup = Utils.findRequiredView(source, R.id.preferencesViewGroup, "field 'preferencesViewGroup'");
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", Spinner.class);
    target.seekGenderSpinner = Utils.findRequiredViewAsType(source, R.id.seekGenderSpinner, "field 'seekGenderSpinner'", Spinner.class);
    target.siteTypeSpinner = Utils.findRequiredViewAsType(source, R.id.siteTypeSpinner, "field 'siteTypeSpinner'", Spinner.class);
    // The description names the handler method, so a missing view is reported against
    // onClickProfileImage1.
    profileImage1View = Utils.findRequiredView(source, R.id.profileImage1, "method 'onClickProfileImage1'");
    profileImage1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to the image handlers, which take a View; the done
        // handler below takes no argument.
        target.onClickProfileImage1(p0);
      }
    });
    profileImage2View = Utils.findRequiredView(source, R.id.profileImage2, "method 'onClickProfileImage2'");
    profileImage2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage2(p0);
      }
    });
    profileImage3View = Utils.findRequiredView(source, R.id.profileImage3, "method 'onClickProfileImage3'");
    profileImage3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage3(p0);
      }
    });
    editProfileDoneButtonView = Utils.findRequiredView(source, R.id.editProfileDoneButton, "method 'onClickEditProfileDoneButton'");
    editProfileDoneButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditProfileDoneButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local so the clearing below does not rely on this.target once the
    // base unbind has run.
    T target = this.target;
    super.unbind();

    target.heightEditText = null;
    target.weightEditText = null;
    target.relationshipSpinner = null;
    target.jobEditText = null;
    target.locationEditText = null;
    target.profileCircleImageView = null;
    target.nameTextView = null;
    target.preferencesViewGroup = null;
    target.genderSpinner = null;
    target.seekGenderSpinner = null;
    target.siteTypeSpinner = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // into the fragment.
    profileImage1View.setOnClickListener(null);
    profileImage1View = null;
    profileImage2View.setOnClickListener(null);
    profileImage2View = null;
    profileImage3View.setOnClickListener(null);
    profileImage3View = null;
    editProfileDoneButtonView.setOnClickListener(null);
    editProfileDoneButtonView = null;
  }
}
