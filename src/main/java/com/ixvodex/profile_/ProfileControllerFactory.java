/*
 * Dagger factory that builds a new ProfileController on every get call and runs the members
 * injector on it before returning, so callers receive an instance with its service and
 * error-handler fields set.
 */
package com.ixvodex.profile_;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileControllerFactory implements Factory<ProfileController> {
  private final MembersInjector<ProfileController> profileControllerMembersInjector;

  public ProfileControllerFactory(MembersInjector<ProfileController> profileControllerMembersInjector) {
    assert profileControllerMembersInjector != null;
    this.profileControllerMembersInjector = profileControllerMembersInjector;
  }

  @Override
  public ProfileController get() {
    // The controller comes from its no-argument constructor and is then injected; its activity
    // field stays unset until setActivity is called.
    return MembersInjectors.injectMembers(profileControllerMembersInjector, new ProfileController());
  }

  public static Factory<ProfileController> create(
      MembersInjector<ProfileController> profileControllerMembersInjector) {
    return new ProfileControllerFactory(profileControllerMembersInjector);
  }
}
