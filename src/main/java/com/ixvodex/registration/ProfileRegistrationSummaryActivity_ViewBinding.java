/*
 * ButterKnife binding for ProfileRegistrationSummaryActivity. After the base binding, it sets the
 * summary EditText and container fields from the layout and wires the next-step button to
 * onClickEditProfileDoneButton through a debounced listener; unbind reverses this.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class ProfileRegistrationSummaryActivity_ViewBinding<T extends ProfileRegistrationSummaryActivity> extends BaseRegistrationActivity_ViewBinding<T> {
  private View nextStepButtonView;

  public ProfileRegistrationSummaryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.editText_texto_apresentacao, "field 'summaryTextView'", EditText.class);
    target.summaryContainer = Utils.findRequiredView(source, R.id.summaryContainer, "field 'summaryContainer'");
    view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickEditProfileDoneButton'");
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEditProfileDoneButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, which may change the inherited field.
    T target = this.target;
    super.unbind();

    target.summaryTextView = null;
    target.summaryContainer = null;

    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
  }
}
