/*
 * Adapts a LoginController to an untyped RxJava Action1 that hands each error it receives to
 * showLoginOnError.
 */
package com.ixvodex.login;

import rx.functions.Action1;

final class LoginErrorCallback implements Action1 {
  private final LoginController controller;

  private LoginErrorCallback(LoginController controller) {
    this.controller = controller;
  }

  public static Action1 create(LoginController controller) {
    return new LoginErrorCallback(controller);
  }

  @Override
  public void call(Object throwable) {
    // The raw Object is cast to Throwable, so any other value throws ClassCastException here.
    controller.showLoginOnError((Throwable) throwable);
  }
}
