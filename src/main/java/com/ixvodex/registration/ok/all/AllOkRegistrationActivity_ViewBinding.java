package com.ixvodex.registration.ok.all;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

/**
 * Binds the next button's click. The button has no field on the activity, so this binding holds the
 * only reference for unbind.
 */
public class AllOkRegistrationActivity_ViewBinding<T extends AllOkRegistrationActivity> extends BaseActivity_ViewBinding<T> {
  private View nextButtonView;

  public AllOkRegistrationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.allOkNextButton, "method 'onClickNext'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
