package com.ixvodex.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

/**
 * Binds the finish button's click on top of the base registration bindings. The button has no
 * field of its own here (the base binds it as continueButton), so this binding keeps it for unbind.
 */
public class ProfileRegistrationStepSevenActivity_ViewBinding<T extends ProfileRegistrationStepSevenActivity> extends BaseRegistrationActivity_ViewBinding<T> {
  private View buttonNextStepView;

  public ProfileRegistrationStepSevenActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickFinishButton'");
    buttonNextStepView = view;
    // The debouncing listener drops a second tap before the first is handled, so one tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinishButton();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    buttonNextStepView.setOnClickListener(null);
    buttonNextStepView = null;
  }
}
