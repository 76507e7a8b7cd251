/*
 * Dagger factory that builds each MaskTextWatcher with the no-argument constructor and then fills
 * its injected field through the members injector given to create. Every get call returns a new
 * watcher.
 */
package com.ixvodex.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MaskTextWatcher_Factory implements Factory<MaskTextWatcher> {
  private final MembersInjector<MaskTextWatcher> maskTextWatcherMembersInjector;

  public MaskTextWatcher_Factory(
      MembersInjector<MaskTextWatcher> maskTextWatcherMembersInjector) {
    assert maskTextWatcherMembersInjector != null;
    this.maskTextWatcherMembersInjector = maskTextWatcherMembersInjector;
  }

  @Override
  public MaskTextWatcher get() {
    // Injection happens before the watcher is returned, so its textFormatterHelper is already set
    // when get returns.
    return MembersInjectors.injectMembers(
        maskTextWatcherMembersInjector, new MaskTextWatcher());
  }

  public static Factory<MaskTextWatcher> create(
      MembersInjector<MaskTextWatcher> maskTextWatcherMembersInjector) {
    return new MaskTextWatcher_Factory(maskTextWatcherMembersInjector);
  }
}
