package com.ixvodex.login;

import retrofit2.Response;
import rx.functions.Action1;

/**
 * Keeps the id given at creation and hands it to the controller with each Retrofit response.
 */
final class LoginResponseCallback implements Action1 {
  private final LoginController controller;

  private final String id;

  private LoginResponseCallback(LoginController controller, String id) {
    this.controller = controller;
    this.id = id;
  }

  public static Action1 create(LoginController controller, String id) {
    return new LoginResponseCallback(controller, id);
  }

  @Override
  public void call(Object response) {
    // The emitted value must be a Retrofit Response, or the cast throws.
    controller.forwardAuthResponse(id, (Response) response);
  }
}
