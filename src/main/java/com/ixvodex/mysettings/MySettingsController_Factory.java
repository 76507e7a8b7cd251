/*
 * Creates MySettingsController instances for the dependency graph: get builds a new controller
 * with the no-argument constructor and passes it through the members injector, so auth and
 * remoteRepository are set before anyone uses it.
 */
package com.ixvodex.mysettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MySettingsController_Factory implements Factory<MySettingsController> {
    private final MembersInjector<MySettingsController> mySettingsControllerMembersInjector;

    public MySettingsController_Factory(MembersInjector<MySettingsController> mySettingsControllerMembersInjector) {
        assert mySettingsControllerMembersInjector != null;
        this.mySettingsControllerMembersInjector = mySettingsControllerMembersInjector;
    }

    @Override
    public MySettingsController get() {
        // Each call yields a separate instance; nothing is cached here.
        return MembersInjectors.injectMembers(
                mySettingsControllerMembersInjector, new MySettingsController());
    }

    public static Factory<MySettingsController> create(
            MembersInjector<MySettingsController> mySettingsControllerMembersInjector) {
        return new MySettingsController_Factory(mySettingsControllerMembersInjector);
    }
}
