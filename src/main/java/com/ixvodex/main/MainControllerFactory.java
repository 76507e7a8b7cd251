/*
 * Supplies MainController instances. Each get constructs a new controller and runs the stored
 * members injector on it, so its API service and exception handler fields are set before it is
 * returned.
 */
package com.ixvodex.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainControllerFactory implements Factory<MainController> {
  private final MembersInjector<MainController> mainControllerMembersInjector;

  public MainControllerFactory(MembersInjector<MainController> mainControllerMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert mainControllerMembersInjector != null;
    this.mainControllerMembersInjector = mainControllerMembersInjector;
  }

  @Override
  public MainController get() {
    return MembersInjectors.injectMembers(
        mainControllerMembersInjector, new MainController());
  }

  public static Factory<MainController> create(
      MembersInjector<MainController> mainControllerMembersInjector) {
    return new MainControllerFactory(mainControllerMembersInjector);
  }
}
