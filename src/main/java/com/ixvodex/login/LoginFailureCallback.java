/*
 * Adapts a LoginController to an untyped RxJava Action1 that hands each error it receives to
 * handleAuthError.
 */
package com.ixvodex.login;

import rx.functions.Action1;

final class LoginFailureCallback implements Action1 {
  private final LoginController controller;

  private LoginFailureCallback(LoginController controller) {
    this.controller = controller;
  }

  public static Action1 create(LoginController controller) {
    return new LoginFailureCallback(controller);
  }

  @Override
  public void call(Object throwable) {
    // The raw Object is cast to Throwable, so any other value throws ClassCastException here.
    controller.handleAuthError((Throwable) throwable);
  }
}
