package com.ixvodex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.facebook.login.LoginManager;
import com.ixvodex.login.LoginActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.stub.StubApiServer;
import com.ixvodex.util.PermissionHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Runs a test against the app as it starts under Robolectric, with the stub server running and the
 * app pointed at it. Each test signs in its own Facebook stand-in account.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubApiServer server;
    private static String serverUrl;
    private static int accounts;

    @Before
    public void startHost() throws Exception {
        if (server == null) {
            server = StubApiServer.start();
            serverUrl = System.getProperty("ixvodex.api.url");
        }
        System.setProperty("ixvodex.api.url", serverUrl);
        LoginManager.getInstance().logOut();
        // ButterKnife drops clicks until a task it posted runs; a test that ended before it ran
        // would leave them dropped.
        java.lang.reflect.Field enabled =
                Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A Facebook stand-in account of its own for this test. */
    protected static String newAccount() {
        return "account" + (++accounts);
    }

    /** Idles the main looper until the condition holds, while the io threads and the server work. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points the requests made from now on at a closed port, as when the server can't be reached. */
    protected static void pointAtAClosedPort() {
        System.setProperty("ixvodex.api.url", "http://127.0.0.1:9/api/v1/");
    }

    /** Idles the main looper for that long, while replies that should change nothing come in. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("the time to pass", () -> System.currentTimeMillis() > end);
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the activity to start another screen of the app and returns its intent; the
     * permission requests Robolectric records as started activities are passed over.
     */
    protected static Intent nextStartedActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("a screen started from " + activity.getClass().getSimpleName(), () -> {
            for (Intent intent; next[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Adds a user with the name who likes the given user and is liked back; returns its id. */
    protected static String matchWith(String me, String name) {
        String other = server.addUser(null, server.newProfile(name, 30, "MALE", "FEMALE"), AccountStatus.ACTIVE, null, null);
        server.like(other, me);
        server.like(me, other);
        return other;
    }

    /** Opens the app, taps the Facebook button and denies location; login goes on. */
    protected static LoginActivity tapFacebookLogin(String account) {
        System.setProperty("ixvodex.facebook.account", account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(login.findViewById(R.id.facebookButton));
        login.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_GPS,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return login;
    }

    /** Signs the account in through the login screen and returns the intent of the screen it opens. */
    protected static Intent signIn(String account) {
        return nextStartedActivity(tapFacebookLogin(account));
    }
}
