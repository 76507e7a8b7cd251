/*
 * Every screen shares one non-cancelable progress dialog. showLoading builds it on first use, and
 * hideLoading, showError and onDestroy dismiss it. The component comes from the application
 * object, so every screen injects from the same graph.
 */
package com.ixvodex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ixvodex.di.AppComponent;
import com.ixvodex.model.ErrorInfo;

/**
 * Base of every screen: the injector, starting another screen, a loading dialog and error toasts.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first showLoading call, which is why hideLoading checks for null.
     */
    private ProgressDialog loadingDialog;

    public AppComponent getActivityComponent() {
        return ((IxvoDexApplication) getApplication()).getApplicationComponent();
    }

    public void callActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.setCancelable(false);
        }
        // A finishing activity gets no dialog, but the dialog it created stays in the field.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(ErrorInfo errorInfo) {
        hideLoading();
        Toast.makeText(this, errorInfo.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before destruction keeps it from outliving its window.
        hideLoading();
        super.onDestroy();
    }
}
