/*
 * Checks the settings tab of MainActivity for a freshly signed-in active user. The visibility
 * switch changes the server status and the saved profile only when the request succeeds. Sign-out
 * needs a confirmed dialog and leaves the user signed in if it fails, and each settings entry
 * starts its screen with an edit flag. Failures are forced by saving "expired" as the accessToken
 * preference. openSettings fills userId, so it must run before any server status check.
 */
package com.ixvodex.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.login.LoginActivity;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.registration.ProfileRegistrationStepSixActivity;
import com.ixvodex.registration.ProfileRegistrationStepThreeActivity;
import com.ixvodex.registration.ProfileRegistrationStepTwoActivity;
import com.ixvodex.registration.ProfileRegistrationSummaryActivity;
import com.ixvodex.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MySettingsTest extends AppTestCase {

    /**
     * Exact toast texts the tests wait for, compared as literals rather than through string
     * resources.
     */
    private static final String SUCCESS = "Alterado com sucesso.";
    private static final String ERROR = "Houve um erro, por favor tente novamente mais tarde.";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openSettings and used to query the server's status for the signed-in user.
     */
    private String userId;

    @Test
    public void hidingAndShowingTheProfileIsStoredOnlyWhenTheServerAccepts() {
        MainActivity main = openSettings();
        Switch visibility = main.findViewById(R.id.visibilitySwitch);
        assertEquals("Ana", ((TextView) main.findViewById(R.id.userNameTextView)).getText().toString());
        // A new ACTIVE user is visible, so the switch starts off.
        assertFalse(visibility.isChecked());

        click(visibility);
        waitFor("the success toast", () -> SUCCESS.equals(ShadowToast.getTextOfLatestToast()));
        // Success changes the status both on the server and in the locally saved profile.
        assertEquals(AccountStatus.HIDDEN, server.status(userId));
        assertEquals("HIDDEN", ProfileData.getCurrentProfileData().getStatus());

        // An expired token makes the next toggle fail, and both the server and the local profile
        // keep HIDDEN.
        SharedPreferencesUtil.savePreference(app, "accessToken", "expired");
        click(visibility);
        waitFor("the error toast", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AccountStatus.HIDDEN, server.status(userId));
        assertEquals("HIDDEN", ProfileData.getCurrentProfileData().getStatus());
    }

    @Test
    public void signOutAfterConfirmingLeavesForLoginAndAFailedOneKeepsTheUserIn() {
        MainActivity main = openSettings();
        // The valid token is kept so it can be put back for the second, successful sign-out.
        String token = SharedPreferencesUtil.getStringPreference(app, "accessToken", null);
        SharedPreferencesUtil.savePreference(app, "accessToken", "expired");
        confirmSignOut(main);
        waitFor("the error toast", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The failed sign-out keeps the Facebook token and leaves the main screen running.
        assertNotNull(AccessToken.getCurrentAccessToken());
        assertFalse(main.isFinishing());

        SharedPreferencesUtil.savePreference(app, "accessToken", token);
        confirmSignOut(main);
        Intent login = nextStartedActivity(main);

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Success starts LoginActivity in a new task, finishes main, and clears both the Facebook
        // and the Firebase sessions.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = openSettings();
        // Each pair is a clicked view id and the registration screen it must start, always with
        // isEdition true.
        Object[][] entries = {
                {R.id.basicData, ProfileRegistrationStepOneActivity.class},
                {R.id.preferences, ProfileRegistrationStepTwoActivity.class},
                {R.id.config, ProfileRegistrationStepThreeActivity.class},
                {R.id.summary, ProfileRegistrationSummaryActivity.class},
                {R.id.profileCircleImageView, ProfileRegistrationStepSixActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            Intent step = nextStartedActivity(main);
            assertEquals(((Class<?>) entry[1]).getName(), step.getComponent().getClassName());
            assertTrue(step.getBooleanExtra("isEdition", false));
        }

        click(main.findViewById(R.id.my_profile_btn));
        Intent profile = nextStartedActivity(main);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile button uses a different extra, isEditing.
        assertTrue(profile.getBooleanExtra("isEditing", false));

        click(main.findViewById(R.id.helpButton));
        // Help starts an ACTION_VIEW intent with an http URL instead of an app screen.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http", help.getData().getScheme());
    }

    /** Signs in an active user, opens the main screen it lands on and selects the settings tab. */
    private MainActivity openSettings() {
        String account = newAccount();
        // "uid-" plus the account links this user to the sign-in below, and its id is kept in
        // userId.
        userId = server.addUser("uid-" + account, server.newProfile("Ana", 30, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.ahBottomNavigation)).setCurrentItem(2);
        // Index 2 of the bottom navigation is settings; the wait ends once its visibility switch
        // is inflated.
        waitFor("the settings tab", () -> main.findViewById(R.id.visibilitySwitch) != null);
        return main;
    }

    /**
     * Taps sign out, then the positive button of the latest dialog, which is expected to be the
     * confirmation.
     */
    private static void confirmSignOut(MainActivity main) {
        click(main.findViewById(R.id.signOutButton));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
