/*
 * Supplies InboxController objects to Dagger from one shared, stateless factory instance, building
 * a fresh controller on each get call.
 */
package com.ixvodex.inbox;

import dagger.internal.Factory;

public final class InboxController_Factory implements Factory<InboxController> {
  private static final InboxController_Factory INSTANCE = new InboxController_Factory();

  @Override
  public InboxController get() {  
    return new InboxController();
  }

  public static Factory<InboxController> create() {
    return INSTANCE;
  }
}
