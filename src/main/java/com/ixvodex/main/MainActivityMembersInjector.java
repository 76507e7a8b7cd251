/*
 * Sets MainActivity's controller field from a MainController provider. injectMembers rejects a
 * null activity, while the static injectController helper writes the field with no check.
 */
package com.ixvodex.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainController> controllerProvider;

  public MainActivityMembersInjector(Provider<MainController> controllerProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainController> controllerProvider) {
    return new MainActivityMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether activities share a controller depends on the
    // provider's scope.
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      MainActivity instance, Provider<MainController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
