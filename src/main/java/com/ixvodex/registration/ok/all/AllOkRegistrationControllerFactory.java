/*
 * create() always returns the same factory object, but each get() builds a new stateless
 * AllOkRegistrationController.
 */
package com.ixvodex.registration.ok.all;

import dagger.internal.Factory;

public final class AllOkRegistrationControllerFactory implements Factory<AllOkRegistrationController> {
  private static final AllOkRegistrationControllerFactory INSTANCE = new AllOkRegistrationControllerFactory();

  @Override
  public AllOkRegistrationController get() {
    return new AllOkRegistrationController();
  }

  public static Factory<AllOkRegistrationController> create() {
    return INSTANCE;
  }
}
