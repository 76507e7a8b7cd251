package com.ixvodex.login;

import retrofit2.Response;
import rx.functions.Action1;

/**
 * Keeps the token given at creation and hands it to the controller with each Retrofit response.
 */
final class LoginResponseCallback implements Action1 {
  private final LoginController controller;

  private final String token;

  private LoginResponseCallback(LoginController controller, String token) {
    this.controller = controller;
    this.token = token;
  }

  public static Action1 create(LoginController controller, String token) {
    return new LoginResponseCallback(controller, token);
  }

  @Override
  public void call(Object response) {
    // The emitted value must be a Retrofit Response, or the cast throws.
    controller.forwardAuthResponse(token, (Response) response);
  }
}
