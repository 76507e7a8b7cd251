/*
 * Uses Butter Knife to look up LoginActivity's views by id, assign them to its fields and route
 * clicks on the Facebook button group to onClickFacebookButton. unbind reverses this by clearing
 * the fields and removing the click listener.
 */
package com.ixvodex.login;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View facebookButtonView;

  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // description names the field in that error.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.buttonFacebookLogin, "field 'loginButton'", LoginButton.class);
    target.loginTermsTextView = Utils.findRequiredViewAsType(source, R.id.loginTermsTextView, "field 'loginTermsTextView'", TextView.class);
    View facebookButton = Utils.findRequiredView(source, R.id.facebookButton, "method 'onClickFacebookButton'");
    facebookButtonView = facebookButton;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // permission requests.
    facebookButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebookButton();
      }
    });
  }

  @Override
  public void unbind() {
    final T target = this.target;

    super.unbind();

    target.viewSwitcher = null;
    target.loginButton = null;
    target.loginTermsTextView = null;

    // Removing the listener stops the view from holding a reference to the target after unbind.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }
}
