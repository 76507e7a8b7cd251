/*
 * Exercises the profile screen reached from the people list, from a mutual match and from
 * settings, against the test server from AppTestCase. Each test seeds users on the server, builds
 * the list with PeopleTest's helpers, and opens a profile through open(). open() builds
 * ProfileActivity from the intent the list's activity started. Outcomes are read from the screen,
 * from the likes, blocks and reports the server recorded, and from the result intent the profile
 * closes with. The isBlocked and listPosition extras of that result are what the assertions check.
 */
package com.ixvodex.profile_;

import static com.ixvodex.people.browser.PeopleTest.peopleList;
import static com.ixvodex.people.browser.PeopleTest.row;
import static com.ixvodex.people.browser.PeopleTest.seeker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.photo.FullPhotoViewerActivity;
import com.ixvodex.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * open() waits for the list's child count to equal its item count, which only holds when every row
 * is laid out, so the screen is made tall.
 */
@Config(qualifiers = "h2400dp")
public class ProfileActivityTest extends AppTestCase {

    @Test
    public void profileOpenedFromTheListShowsTheUserAndLikesWithTheKiss() {
        String account = newAccount();
        String me = seeker(account, 81);
        // Ana sits 0.01 degrees of latitude from the position saved below. At about 111 km per
        // degree, that is the 1.11 km the screen must show.
        String ana = server.addUser(null, server.newProfile("Ana", 81, "FEMALE", "MALE"), AccountStatus.ACTIVE, 38.71, -9.14);
        SharedPreferencesUtil.savePreference(RuntimeEnvironment.getApplication(), "LATITUDES", "38.72");
        SharedPreferencesUtil.savePreference(RuntimeEnvironment.getApplication(), "LONGITUDES", "-9.14");
        RecyclerView list = peopleList(account, 1);

        ProfileActivity profile = open(list, 1, "Ana");

        assertEquals("Ana", text(profile, R.id.profileName));
        assertTrue(text(profile, R.id.smallDescription).startsWith("81 anos, "));
        assertEquals("1.70 m", text(profile, R.id.heightInfo));
        assertEquals("65 kg", text(profile, R.id.weightInfo));
        assertEquals("Hi, I am Ana.", text(profile, R.id.description));
        assertEquals("1.11 km", text(profile, R.id.distanceAmount));
        assertEquals("Online", text(profile, R.id.onlineInfo));
        // A limit of zero makes the server refuse the like. The finally block restores the limit,
        // so a failed wait does not leave later likes refused.
        server.setLikeLimit(0);
        try {
            click(profile.findViewById(R.id.like));
            waitFor("the limit message", () -> "Você atingiu o limite de kisses.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setLikeLimit(100);
        }
        // The refused like must leave nothing stored locally.
        assertNull(LikeData.getLikeData(ana));
        click(profile.findViewById(R.id.like));
        waitFor("the like stored", () -> LikeData.loadLikeState(ana) == LikeData.LikeState.LIKED);
        LottieAnimationView kiss = profile.findViewById(R.id.kissAnimationView);
        // Either condition is accepted, because the check can land before or after the animation
        // has run.
        assertTrue("the kiss shown or played", kiss.getVisibility() == View.VISIBLE || kiss.getProgress() > 0);
        assertTrue(server.likesOf(me).contains(ana));
        // Once the like is stored, the block button is hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.block).getVisibility());
        // A raw touch, not a click, reaches the carousel. It must start the full viewer with the
        // profile's two photos.
        tap(profile.findViewById(R.id.carouselView));
        Intent viewer = shadowOf(profile).getNextStartedActivity();
        assertEquals(FullPhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("photos")).size());

        // Leaving normally returns RESULT_OK with isBlocked false and the row position. The
        // defaults true and -1 make both checks fail if an extra is missing.
        profile.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertFalse(shadowOf(profile).getResultIntent().getBooleanExtra("isBlocked", true));
        assertEquals(0, shadowOf(profile).getResultIntent().getIntExtra("listPosition", -1));
    }

    @Test
    public void blockTemporaryBlockAndReportCloseTheProfileAsBlocked() {
        String account = newAccount();
        String me = seeker(account, 82);
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // No coordinates are given, so these users carry no location.
            ids[i] = server.addUser(null, server.newProfile("P" + i, 82, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        }
        RecyclerView list = peopleList(account, 3);

        // A blocked row leaves the list, so it shrinks from three rows to two and then to one. P1
        // is at position 1 of P0, P1, P2; then P2 at position 1 of P0, P2; then P0 at position 0.
        ProfileActivity profile = open(list, 3, "P1");
        click(profile.findViewById(R.id.block));
        assertBlocked(profile, 1);
        ProfileActivity temporary = open(list, 2, "P2");
        click(temporary.findViewById(R.id.temporaryBlock));
        assertBlocked(temporary, 1);
        ProfileActivity reported = open(list, 1, "P0");
        // Another user's profile offers the report action in its toolbar menu; the own-profile
        // test checks that it is absent there.
        assertNotNull(reported.<Toolbar>findViewById(R.id.htab_toolbar).getMenu().findItem(R.id.menuReport));
        shadowOf(reported).clickMenuItem(R.id.menuReport);
        assertBlocked(reported, 0);

        assertEquals("Usuário denunciado.", ShadowToast.getTextOfLatestToast());
        // A block is recorded as DEFINITIVE, a temporary block as PARTIAL, and the report goes to
        // a separate list.
        assertEquals("DEFINITIVE", server.blocksOf(me).get(ids[1]));
        assertEquals("PARTIAL", server.blocksOf(me).get(ids[2]));
        assertTrue(server.reportsOf(me).contains(ids[0]));

        pointAtAClosedPort();
        // A fresh profile is built on the last intent after pointAtAClosedPort. Blocking from it
        // must hide its loading dialog again and keep the screen open.
        ProfileActivity offline = Robolectric.buildActivity(ProfileActivity.class, reported.getIntent()).setup().get();
        click(offline.findViewById(R.id.block));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the loading hidden", () -> !loading.isShowing());
        assertFalse(offline.isFinishing());
    }

    @Test
    public void mutualLikeShowsTheChatButtonThatOpensTheChat() {
        String account = newAccount();
        String me = seeker(account, 83);
        String ana = server.addUser(null, server.newProfile("Ana", 83, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        // Likes in both directions form a combination. The list stores it locally and marks the
        // row with a chat icon.
        server.like(me, ana);
        server.like(ana, me);
        RecyclerView list = peopleList(account, 1);
        waitFor("the combination stored", () -> CombinationData.getCombination(ana) != null);
        assertEquals(View.VISIBLE, row(list, "Ana").findViewById(R.id.peopleChat).getVisibility());

        ProfileActivity profile = open(list, 1, "Ana");

        // With a combination, the profile swaps the like and block buttons for the chat section.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.chatLayout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.like).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.block).getVisibility());
        click(profile.findViewById(R.id.btnStartChat));
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void ownProfileFromSettingsShowsTheStoredDataWithoutButtons() {
        String account = newAccount();
        seeker(account, 84);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.ahBottomNavigation)).setCurrentItem(2);
        // The button exists only after the switch to tab index 2, hence the wait.
        waitFor("the settings tab", () -> main.findViewById(R.id.my_profile_btn) != null);
        click(main.findViewById(R.id.my_profile_btn));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStartedActivity(main)).setup().get();

        assertEquals("Me84", text(profile, R.id.profileName));
        assertEquals("1.70 m", text(profile, R.id.heightInfo));
        // The own profile shows no button bar, no distance and no report entry.
        assertEquals(View.GONE, profile.findViewById(R.id.buttonBar).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.distanceAmount).getVisibility());
        assertNull(profile.<Toolbar>findViewById(R.id.htab_toolbar).getMenu().findItem(R.id.menuReport));
        // A newCombination broadcast is delivered synchronously and must not close the own
        // profile.
        LocalBroadcastManager.getInstance(profile).sendBroadcastSync(new Intent("newCombination"));
        assertFalse(profile.isFinishing());
    }

    /** Waits for the list to show that many rows, taps the named one and opens the profile screen it starts. */
    private static ProfileActivity open(RecyclerView list, int rows, String name) {
        // Both counts must match, because the adapter can hold its items before the row views
        // exist.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        click(row(list, name));
        Intent started;
        // The list's activity may have started other screens before. Intents are taken in order,
        // and the others are discarded until the profile one comes up.
        do {
            started = nextStartedActivity((Activity) list.getContext());
        } while (!started.getComponent().getClassName().equals(ProfileActivity.class.getName()));
        return Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
    }

    /** The profile closed with isBlocked and the row's position as its result. */
    private static void assertBlocked(ProfileActivity profile, int listPosition) {
        // Closing can follow a server reply, so this waits rather than checking at once.
        waitFor("the profile closed", profile::isFinishing);
        Intent result = shadowOf(profile).getResultIntent();
        // The defaults false and -1 make a missing extra fail the check.
        assertTrue(result.getBooleanExtra("isBlocked", false));
        assertEquals(listPosition, result.getIntExtra("listPosition", -1));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap. The looper is then run one
        // second ahead, so handlers posted with a delay also run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
