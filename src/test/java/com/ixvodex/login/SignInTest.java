/*
 * Exercises sign-in from LoginActivity under Robolectric against the test server. A new account
 * goes to registration step one and sends its push token once the API is reachable. An active user
 * with a mutual like reaches MainActivity with the like and the combination stored locally.
 * Blocked, HTTP-error and offline attempts show a toast and stay on the login screen, and a
 * signed-in user reopening the app is forwarded without tapping. Several tests change the
 * ixvodex.api.url system property to force request failures.
 */
package com.ixvodex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.push.IxvoDexPushService;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserSignsInToRegistrationAndRegistersItsPushTokenOnce() {
        String account = newAccount();
        LoginActivity login = tapFacebookLogin(account);
        Intent next = nextStartedActivity(login);

        assertEquals(ProfileRegistrationStepOneActivity.class.getName(), next.getComponent().getClassName());
        // After handing over to registration, the login screen finishes itself.
        assertTrue(login.isFinishing());
        String userId = server.userIdOf("uid-" + account);
        assertEquals(userId, SharedPreferencesUtil.getStringPreference(app, "userId", null));
        assertEquals("PENDING", ProfileData.getCurrentProfileData().getStatus());

        // Sign-in starts IxvoDexPushService with ACTION REGISTER. Robolectric only records started
        // services, so the test replays that intent by hand.
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("REGISTER", register.getStringExtra("ACTION"));
        String token = FirebaseInstanceId.getInstance().getToken();
        String url = System.getProperty("ixvodex.api.url");
        // Appending missing/ sends the first attempt to a path the server doesn't serve, so it
        // fails and PUSH_TOKEN_STORED stays empty; idleFor(500) lets that request finish before
        // the check.
        System.setProperty("ixvodex.api.url", url + "missing/");
        Robolectric.buildService(IxvoDexPushService.class, register).create().startCommand(0, 1);
        idleFor(500);
        assertEquals("", SharedPreferencesUtil.getStringPreference(app, "PUSH_TOKEN_STORED", ""));
        // With the URL restored, the second run stores the token on the server first and then in
        // the local preference.
        System.setProperty("ixvodex.api.url", url);
        Robolectric.buildService(IxvoDexPushService.class, register).create().startCommand(0, 1);
        waitFor("the device token on the server", () -> token.equals(server.deviceTokenOf(userId)));
        waitFor("the stored token", () -> token.equals(SharedPreferencesUtil.getStringPreference(app, "PUSH_TOKEN_STORED", "")));
    }

    @Test
    public void activeUserWithAMutualLikeSignsInToMainWithLikesAndCombinations() {
        String account = newAccount();
        String me = server.addUser("uid-" + account, server.newProfile("Ana", 30, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        // The other user has no uid, so only the account's user can sign in.
        String other = server.addUser(null, server.newProfile("Bruno", 31, "MALE", "FEMALE"), AccountStatus.ACTIVE, null, null);
        // Likes in both directions make the pair MUTUAL.
        server.like(me, other);
        server.like(other, me);

        Intent next = signIn(account);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me, ProfileData.getCurrentProfileData().getProfileId());
        assertEquals(LikeData.LikeState.MUTUAL, LikeData.loadLikeState(other));
        // The like state is already in place when sign-in returns, but the combination is stored
        // asynchronously, so it is polled.
        waitFor("the combination stored", () -> CombinationData.getCombination(other) != null);
    }

    @Test
    public void blockedUserSeesItsMessageAndNothingIsSaved() {
        String account = newAccount();
        server.addUser("uid-" + account, server.newProfile("Caio", 40, "MALE", "FEMALE"), AccountStatus.BLOCKED, null, null);

        LoginActivity login = tapFacebookLogin(account);

        // A BLOCKED status shows registrationBlock; no user id, no profile and no next screen are
        // saved or started.
        waitFor("the block message", () -> app.getString(R.string.registrationBlock).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedScreen(login));
        assertNull(SharedPreferencesUtil.getStringPreference(app, "userId", null));
        assertNull(ProfileData.getCurrentProfileData().getProfileId());
    }

    @Test
    public void httpErrorShowsTheRegistrationErrorAndTheUserCanTryAgain() {
        // Every request goes under missing/, so sign-in fails with an HTTP error rather than a
        // connection error.
        System.setProperty("ixvodex.api.url", System.getProperty("ixvodex.api.url") + "missing/");
        String error = app.getString(R.string.registrationError);
        LoginActivity login = tapFacebookLogin(newAccount());
        waitFor("the error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts means the next wait can only pass on a toast from the retry.
        ShadowToast.reset();

        // The retry taps again and answers the location permission request with a denial, and the
        // attempt still runs on to the same registration error.
        click(login.findViewById(R.id.facebookButton));
        login.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_GPS,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor("the second attempt's error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedScreen(login));
    }

    @Test
    public void offlineFailureShowsTheNetworkMessage() {
        // A closed port makes the connection fail. With no active network as well, the app shows
        // network_unavailable_error_message instead of the registration error.
        pointAtAClosedPort();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tapFacebookLogin(newAccount());

        waitFor("the offline message", () ->
                app.getString(R.string.network_unavailable_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedInUserOpeningTheAppAgainResumesWithoutTapping() {
        String account = newAccount();
        // This screen is stopped before the sign-in happens, and the assertion checks that it
        // requested no permission afterwards.
        LoginActivity stopped = Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().get();
        signIn(account);
        assertNull(shadowOf(stopped).getLastRequestedPermission());

        // Because the account never registered, a fresh LoginActivity forwards a signed-in user to
        // registration step one on its own.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(ProfileRegistrationStepOneActivity.class.getName(),
                nextStartedActivity(again).getComponent().getClassName());
    }

    @Test
    public void grantedLocationWithGpsOffAsksForGpsAndWaits() {
        // Location is granted but GPS is off, so the tap shows on_location_permission_gps_fail,
        // starts no Facebook login (no access token) and keeps the screen open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login.findViewById(R.id.facebookButton));

        assertEquals(app.getString(R.string.on_location_permission_gps_fail), ShadowToast.getTextOfLatestToast());
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());
        assertFalse(login.isFinishing());
    }

    /** The next screen of the app the activity started, if any, after letting work finish. */
    private static Intent startedScreen(LoginActivity login) {
        // Idling the main looper first runs posted work that could still start an activity.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Intents with no component are skipped, so only an explicit screen of the app counts as
        // started.
        for (Intent intent; (intent = shadowOf(login).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }
}
