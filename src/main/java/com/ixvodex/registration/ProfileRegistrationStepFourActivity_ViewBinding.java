/*
 * Wires three required views of the photo step to its click handlers through debouncing listeners.
 * The main button goes to onClickUploadFacebook, skip to onClickSkip and back to
 * onBackButtonPressed. Each view is kept so unbind can detach its listener and drop the reference
 * once the base binding has been released.
 */
package com.ixvodex.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class ProfileRegistrationStepFourActivity_ViewBinding<T extends ProfileRegistrationStepFourActivity> extends BaseActivity_ViewBinding<T> {
  private View facebookButtonView;

  private View skipPhotoView;

  private View backImageButtonView;

  public ProfileRegistrationStepFourActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A layout lacking any of these IDs fails here, while the binding is being built.
    view = Utils.findRequiredView(source, R.id.facebookButton, "method 'onClickUploadFacebook'");
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipPhoto, "method 'onClickSkip'");
    skipPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackButtonPressed'");
    backImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The base binding is released first; this class's own views are cleared afterwards.
    super.unbind();

    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    skipPhotoView.setOnClickListener(null);
    skipPhotoView = null;
    backImageButtonView.setOnClickListener(null);
    backImageButtonView = null;
  }
}
