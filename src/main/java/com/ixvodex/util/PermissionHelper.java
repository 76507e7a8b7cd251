/*
 * Checks Android runtime permissions for storage, camera and location and reports the outcome to a
 * PermissionCallback, tagged with one of three request codes. When the permission is already held,
 * the success method runs at once. Otherwise the system dialog is requested, and the result only
 * arrives later in the activity's own permission-result handler, which must pass it to
 * onRequestPermissionsResult here together with a callback. checkLocationPermission never asks; it
 * reports denial straight away.
 */
package com.ixvodex.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    /**
     * Each check tags its request and callback with one of these codes, and
     * onRequestPermissionsResult uses them to pick out this class's results from other requests
     * made by the same activity.
     */
    public static final int REQUEST_CODE_WRITE_EXTERNAL = 666;
    public static final int REQUEST_CODE_CAMERA = 1112;
    public static final int REQUEST_CODE_GPS = 2112;

    public static void checkWriteExternalPermission(Activity context, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Both branches make the same request, so no explanation is shown from here even
                // when Android suggests one.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL);
            }
        } else {
            callback.executeOnPermissionSuccess(REQUEST_CODE_WRITE_EXTERNAL);
        }
    }

    public static void checkCameraPermission(Activity context, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                    Manifest.permission.CAMERA)) {
                // Storage write access is requested together with the camera under one code. The
                // result is judged only by the first grant entry, which is the camera.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_CAMERA);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_CAMERA);
            }
        } else {
            callback.executeOnPermissionSuccess(REQUEST_CODE_CAMERA);
        }
    }

    public static void askLocationPermission(Activity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Fine and coarse location are requested together; only the fine entry, listed
                // first, decides which callback method runs.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_GPS);
            } else {
                //No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_GPS);
            }
        } else {
            callback.executeOnPermissionSuccess(REQUEST_CODE_GPS);
        }
    }

    /**
     * Checks only: unlike askLocationPermission, it never shows a dialog and reports denial at
     * once when fine location is not held.
     */
    public static void checkLocationPermission(Activity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.executeOnPermissionDenied(REQUEST_CODE_GPS);
        } else {
            callback.executeOnPermissionSuccess(REQUEST_CODE_GPS);
        }
    }

    /**
     * Forwards results only for the three codes above; any other code returns without calling the
     * callback.
     */
    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, PermissionCallback callback) {
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL:
                notifyPermissionResult(requestCode, grantResults, callback);
                break;
            case REQUEST_CODE_CAMERA:
                notifyPermissionResult(requestCode, grantResults, callback);
                break;
            case REQUEST_CODE_GPS:
                notifyPermissionResult(requestCode, grantResults, callback);
                break;
            default:
                return;
        }
    }

    private static void notifyPermissionResult(int requestCode, int[] grantResults, PermissionCallback callback) {
        // An empty result array counts as denied. Otherwise only the first entry is checked, so
        // camera granted but storage denied still reports success.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.executeOnPermissionSuccess(requestCode);
        } else {
            callback.executeOnPermissionDenied(requestCode);
        }
    }

    /**
     * Both methods receive the request code, so one callback can serve all three permission kinds.
     */
    public interface PermissionCallback {
        void executeOnPermissionSuccess(int requestCode);

        void executeOnPermissionDenied(int requestCode);
    }
}
