/*
 * Tabs reach the injector through their activity's application and forward loading calls to the
 * host activity; under any other host those calls do nothing.
 */
package com.ixvodex;

import android.support.v4.app.Fragment;

import com.ixvodex.di.AppComponent;

/**
 * Base of the main screen's tabs; loading goes through the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    public AppComponent getComponent() {
        // Needs an attached fragment, because getActivity() returns null otherwise.
        return ((IxvoDexApplication) getActivity().getApplication()).getApplicationComponent();
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public String screenTitle() {
        return null;
    }
}
