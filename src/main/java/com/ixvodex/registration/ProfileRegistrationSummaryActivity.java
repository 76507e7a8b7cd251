/*
 * Registration step where the user writes a free-text summary. It pre-fills the field from
 * profileData and hides the keyboard when the field loses focus. On the next-step button it saves
 * the text, then either submits the profile in edit mode or moves on to
 * ProfileRegistrationStepFourActivity.
 */
package com.ixvodex.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;
import com.ixvodex.util.EventLogger;

public class ProfileRegistrationSummaryActivity extends BaseRegistrationActivity {
  @BindView(R.id.editText_texto_apresentacao) EditText summaryTextView;
  @BindView(R.id.summaryContainer) View summaryContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.oito);

    // Binding must follow setContentView, since the bound views come from the layout just set.
    ButterKnife.bind(this);

    // Skipped when there is no stored summary, leaving the field as the layout defines it.
    if (profileData.getSummary() != null) {
      summaryTextView.setText(profileData.getSummary());
    }

    summaryTextView.setOnFocusChangeListener(RegistrationSummaryFocusListener.create(this));
  }

  private void onFocusLost(View v, boolean hasFocus) {
    if (!hasFocus) {
      hideKeyboard(v);
    }
  }

  public void hideKeyboard(View view) {
    InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
  }

  @OnClick(R.id.buttonNextStep) public void onClickEditProfileDoneButton() {
    EventLogger.logEvent(this, "step_summary", "finish");
    hideKeyboard(summaryTextView);

    // Stored and updated before the branch, so the text is in profileData before either branch
    // runs.
    profileData.setSummary(summaryTextView.getText().toString());
    profileData.update();

    if (isEdition) {
      submitProfile();
    } else {
      callActivity(ProfileRegistrationStepFourActivity.class);
    }
  }

  // Lets the focus listener reach the private focus handler
  static void onSummaryFocusChange(ProfileRegistrationSummaryActivity activity, View view, boolean hasFocus) {
    activity.onFocusLost(view, hasFocus);
  }
}
