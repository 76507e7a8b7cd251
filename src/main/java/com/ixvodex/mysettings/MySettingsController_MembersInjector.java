package com.ixvodex.mysettings;

import com.google.firebase.auth.FirebaseAuth;
import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets auth and remoteRepository on a controller that already exists. Both must be set before
 * changeProfileVisibility or singOut runs.
 */
public final class MySettingsController_MembersInjector implements MembersInjector<MySettingsController> {
    private final Provider<FirebaseAuth> mAuthProvider;

    private final Provider<ApiService> remoteRepositoryApiProvider;

    public MySettingsController_MembersInjector(
            Provider<FirebaseAuth> mAuthProvider,
            Provider<ApiService> remoteRepositoryApiProvider) {
        assert mAuthProvider != null;
        this.mAuthProvider = mAuthProvider;
        assert remoteRepositoryApiProvider != null;
        this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
    }

    public static MembersInjector<MySettingsController> create(
            Provider<FirebaseAuth> mAuthProvider,
            Provider<ApiService> remoteRepositoryApiProvider) {
        return new MySettingsController_MembersInjector(mAuthProvider, remoteRepositoryApiProvider);
    }

    @Override
    public void injectMembers(MySettingsController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes one get() from its provider. Whether the instance is shared depends on
        // that provider's scope.
        instance.auth = mAuthProvider.get();
        instance.remoteRepository = remoteRepositoryApiProvider.get();
    }

    /**
     * These static setters inject a single dependency without the other.
     */
    public static void injectMAuth(
            MySettingsController instance, Provider<FirebaseAuth> mAuthProvider) {
        instance.auth = mAuthProvider.get();
    }

    public static void injectRemoteRepositoryApi(
            MySettingsController instance, Provider<ApiService> remoteRepositoryApiProvider) {
        instance.remoteRepository = remoteRepositoryApiProvider.get();
    }
}
