package com.ixvodex.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import com.ixvodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionResultsReachTheCallbackByRequestCodeAndFirstGrant() {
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

        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_CAMERA, new String[2], new int[]{granted, denied}, callback);
        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_GPS, new String[2], new int[]{denied, granted}, callback);
        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_WRITE_EXTERNAL, new String[0], new int[0], callback);
        PermissionHelper.onRequestPermissionsResult(1, new String[1], new int[]{granted}, callback);

        assertEquals(List.of("granted 1112", "denied 2112", "denied 666"), calls);
    }

    @Test
    public void anIntKeyIsTheStringResourcesText() {
        String key = app.getString(R.string.app_name);

        SharedPreferencesUtil.savePreference(app, R.string.app_name, "saved");
        assertEquals("saved", SharedPreferencesUtil.getStringPreference(app, key, null));
        SharedPreferencesUtil.savePreference(app, key, 7);
        assertEquals(7, SharedPreferencesUtil.getIntPreference(app, R.string.app_name, 0));
    }
}
