/*
 * Fills the package-private auth and remoteRepository fields of a MySettingsController from two
 * Providers, either both at once through injectMembers or one at a time through the static inject
 * methods. The constructor checks the providers with assert, which runs only when assertions are
 * enabled.
 */
package com.ixvodex.mysettings;

import com.google.firebase.auth.FirebaseAuth;
import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MySettingsController_MembersInjector implements MembersInjector<MySettingsController> {
    private final Provider<FirebaseAuth> authProvider;

    private final Provider<ApiService> remoteRepositoryProvider;

    public MySettingsController_MembersInjector(
            Provider<FirebaseAuth> authProvider,
            Provider<ApiService> remoteRepositoryProvider) {
        assert authProvider != null;
        this.authProvider = authProvider;
        assert remoteRepositoryProvider != null;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
    }

    public static MembersInjector<MySettingsController> create(
            Provider<FirebaseAuth> authProvider,
            Provider<ApiService> remoteRepositoryProvider) {
        return new MySettingsController_MembersInjector(authProvider, remoteRepositoryProvider);
    }

    @Override
    public void injectMembers(MySettingsController instance) {
        // A null target fails here with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.auth = authProvider.get();
        instance.remoteRepository = remoteRepositoryProvider.get();
    }

    /**
     * Each static helper asks its provider anew, so whether instances are shared depends on that
     * provider's scope.
     */
    public static void injectAuth(
            MySettingsController instance, Provider<FirebaseAuth> authProvider) {
        instance.auth = authProvider.get();
    }

    public static void injectRemoteRepository(
            MySettingsController instance, Provider<ApiService> remoteRepositoryProvider) {
        instance.remoteRepository = remoteRepositoryProvider.get();
    }
}
