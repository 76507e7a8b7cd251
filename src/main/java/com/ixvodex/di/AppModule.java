/*
 * Supplies app-wide objects from the Application it holds: the application Context, a new
 * CallbackManager on every call, and the default FirebaseAuth instance.
 */
package com.ixvodex.di;

import android.app.Application;
import android.content.Context;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context providesContext() {
        return application.getApplicationContext();
    }

    public CallbackManager providerCallBackManager() {
        return CallbackManager.Factory.create();
    }

    public FirebaseAuth providerFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

}
