/*
 * Binds the registration base screen's views on top of the base activity binding. The continue
 * button is optional, while the back image is required and its clicks call onBackButtonPressed
 * through a debouncing listener. unbind releases the superclass bindings first, then clears these
 * fields and detaches the listener.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class BaseRegistrationActivity_ViewBinding<T extends BaseRegistrationActivity> extends BaseActivity_ViewBinding<T> {
  private View backImageButtonView;

  public BaseRegistrationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.continueButton = Utils.findOptionalViewAsType(source, R.id.buttonNextStep, "field 'continueButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.backImageButton, "field 'backImageButton' and method 'onBackButtonPressed'");
    target.backImageButton = Utils.castView(view, R.id.backImageButton, "field 'backImageButton'", ImageView.class);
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
    // The target is read before super.unbind runs, so the fields below can still be cleared
    // through this local copy.
    T target = this.target;
    super.unbind();

    target.continueButton = null;
    target.backImageButton = null;

    backImageButtonView.setOnClickListener(null);
    backImageButtonView = null;
  }
}
