/*
 * Supplies LoginController instances: each get builds a new controller with its no-argument
 * constructor, passes it to the members injector given at construction to fill its injected
 * fields, and returns it.
 */
package com.ixvodex.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginControllerFactory implements Factory<LoginController> {
  private final MembersInjector<LoginController> loginControllerMembersInjector;

  public LoginControllerFactory(MembersInjector<LoginController> loginControllerMembersInjector) {
    // The null check runs only when Java assertions are enabled; otherwise a null injector is
    // stored and get fails later.
    assert loginControllerMembersInjector != null;
    this.loginControllerMembersInjector = loginControllerMembersInjector;
  }

  @Override
  public LoginController get() {
    return MembersInjectors.injectMembers(
        loginControllerMembersInjector, new LoginController());
  }

  public static Factory<LoginController> create(
      MembersInjector<LoginController> loginControllerMembersInjector) {
    return new LoginControllerFactory(loginControllerMembersInjector);
  }
}
