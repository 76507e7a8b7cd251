/*
 * Wraps a LoginActivity as an RxJava no-argument action whose call shows that activity's login
 * button.
 */
package com.ixvodex.login;

import rx.functions.Action0;

final class LoginButtonShowCallback implements Action0 {
  private final LoginActivity activity;

  private LoginButtonShowCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(LoginActivity activity) {
    return new LoginButtonShowCallback(activity);
  }

  @Override
  public void call() {
    activity.showLoginButton();
  }
}
