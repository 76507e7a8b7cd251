/*
 * Checks under Robolectric that PermissionHelper.onRequestPermissionsResult calls the callback's
 * success or denied method according to the request code and the first grant entry, and that
 * request code 1 produces no call at all.
 */
package com.ixvodex.util;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void permissionResultsReachTheCallbackByRequestCodeAndFirstGrant() {
        // Records each callback call in order, so the single assertion checks both which methods
        // ran and in what sequence.
        List<String> calls = new ArrayList<>();
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void executeOnPermissionSuccess(int requestCode) {
                calls.add("granted " + requestCode);
            }

            @Override
            public void executeOnPermissionDenied(int requestCode) {
                calls.add("denied " + requestCode);
            }
        };
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;

        // Only the first entry of grantResults counts: granted-then-denied here is expected to
        // report success, and the next call's denied-then-granted to report denial.
        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_CAMERA, new String[2], new int[]{granted, denied}, callback);
        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_GPS, new String[2], new int[]{denied, granted}, callback);
        // Empty permission and result arrays are expected to count as denied, not to be skipped.
        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_WRITE_EXTERNAL, new String[0], new int[0], callback);
        // Code 1 matches none of the helper's request codes and must add nothing to calls.
        PermissionHelper.onRequestPermissionsResult(1, new String[1], new int[]{granted}, callback);

        assertEquals(List.of("granted 1112", "denied 2112", "denied 666"), calls);
    }
}
