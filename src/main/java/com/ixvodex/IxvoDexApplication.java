package com.ixvodex;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.ixvodex.di.AppComponent;
import com.ixvodex.di.AppModule;
import com.ixvodex.di.DaggerAppComponent;
import com.ixvodex.di.RemoteRepositoryModule;
import com.orm.SugarContext;

/**
 * The app's start: builds the Dagger component that every screen and service injects from, opens
 * the Sugar database and initialises Firebase.
 */
public class IxvoDexApplication extends Application {

    private AppComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        FirebaseApp.initializeApp(this);
        applicationComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .remoteRepositoryModule(new RemoteRepositoryModule(this))
                .build();
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }
}
