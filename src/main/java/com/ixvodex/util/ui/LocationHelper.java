/*
 * Answers two location questions through a stored context: whether the GPS provider is enabled,
 * and what the last known location from the fused location provider is, delivered to a listener.
 */
package com.ixvodex.util.ui;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationHelper {

    private Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public boolean isGpsEnabled() {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;

        // Any exception from the provider check is swallowed, and the method then reports false.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        return gpsEnabled;
    }

    /**
     * The context must be an Activity because the success listener is registered against it. As
     * the throws clause signals, the call can raise SecurityException when location permission is
     * missing.
     */
    public void getLastLocation(OnSuccessListener<Location> listener) throws SecurityException {

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener((Activity)context, listener);
        }

    }
}
