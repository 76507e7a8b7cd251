/*
 * Sends an analytics event through the Firebase Analytics instance for the given context. The
 * first overload builds a bundle with one long parameter, set to 1, under param_key. The second
 * sends a caller-built bundle as given.
 */
package com.ixvodex.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventLogger {

    public static void logEvent(Context context, String event_type, String param_key) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putLong(param_key, 1);
        firebaseAnalytics.logEvent(event_type, bundle);
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
    }
}
