/*
 * Puts a controller from the provider into AllOkRegistrationActivity's controller field each time
 * injectMembers or injectController runs. The provider decides whether that controller is new or
 * shared.
 */
package com.ixvodex.registration.ok.all;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllOkRegistrationActivityMembersInjector implements MembersInjector<AllOkRegistrationActivity> {
  private final Provider<AllOkRegistrationController> controllerProvider;

  public AllOkRegistrationActivityMembersInjector(Provider<AllOkRegistrationController> controllerProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AllOkRegistrationActivity> create(Provider<AllOkRegistrationController> controllerProvider) {
    return new AllOkRegistrationActivityMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(AllOkRegistrationActivity instance) {
    // A null activity fails here, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      AllOkRegistrationActivity instance, Provider<AllOkRegistrationController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
