/*
 * Stores each refreshed instance ID token in shared preferences under FCM_REGISTRATION_ID. The
 * push service's token sync reads that entry and registers the token with the server.
 */
package com.ixvodex.push;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ixvodex.util.SharedPreferencesUtil;

public class FirebaseRegister extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseInstanceID";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "Update Device token");
        SharedPreferencesUtil.savePreference(this,"FCM_REGISTRATION_ID",refreshedToken);

    }
}
