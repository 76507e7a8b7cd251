/*
 * Swaps fragments into the main activity's container. setMainActivity must run first, because it
 * captures the activity's fragment manager, which callFragment and getFragmentManager use. Until
 * then that manager is null and callFragment fails.
 */
package com.ixvodex.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixvodex.R;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;

import javax.inject.Inject;

public class MainController {

    @Inject
    ApiService remoteRepositoryApi;

    @Inject
    HttpExceptionHandler httpExceptionHandler;

    private MainActivity activity;
    private FragmentManager fragmentManager;

    public void setMainActivity(MainActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void callFragment(Fragment fragment){
        FragmentTransaction fragmenttransaction = fragmentManager.beginTransaction();
        fragmenttransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each call replaces whatever is in the container and pushes a back-stack entry named
        // after the fragment's simple class name, for example InboxFragment.
        // MainActivity.onBackPressed compares against these names.
        fragmenttransaction.replace(R.id.container, fragment).addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public FragmentManager getFragmentManager(){
        return fragmentManager;
    }
}
