package com.ixvodex.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

/**
 * Wires three required click targets, so binding fails if the layout lacks any of them.
 */
public class ProfileRegistrationStepFourActivity_ViewBinding<T extends ProfileRegistrationStepFourActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131624145;

  private View view2131624345;

  private View view2131624193;

  public ProfileRegistrationStepFourActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.facebookButton, "method 'onClickUploadFacebook'");
    view2131624145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipPhoto, "method 'onClickSkip'");
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackButtonPressed'");
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // After the base bindings are cleared, the listeners are removed so these views stop holding
    // the activity through target.
    super.unbind();

    view2131624145.setOnClickListener(null);
    view2131624145 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
  }
}
