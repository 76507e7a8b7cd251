/*
 * Hosts the main screen: a three-tab bottom navigation that swaps fragments into the container
 * through MainController, and a Firebase listener on the current user's combinations node.
 * onCreate must bind views, inject dependencies and give the activity to the controller before any
 * tab is shown, and the listener it registers is removed in onDestroy. Each combination flagged as
 * new is saved locally, marked as seen in Firebase, stored as a mutual like, announced by a local
 * broadcast and shown in KissActivity. Back presses read the top back-stack entry's name, which
 * callFragment sets to the fragment's simple class name.
 */
package com.ixvodex.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.combination.KissActivity;
import com.ixvodex.inbox.InboxFragment;
import com.ixvodex.model.Combination;
import com.ixvodex.mysettings.MySettingsFragment;
import com.ixvodex.people.browser.PeopleFragment;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile.edit.EditProfileFragment;
import com.ixvodex.util.EventLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";

    @BindColor(R.color.colorAccent)
    int colorAccent;

    @BindColor(R.color.colorBottomNavigationInactive)
    int gray;

    @BindColor(R.color.bottomNavigationBackground)
    int bottomNavigationBackground;

    @BindView(R.id.ahBottomNavigation)
    AHBottomNavigation ahBottomNavigation;

    @Inject
    MainController controller;

    /**
     * Kept for the activity's lifetime, so going back to the first tab reuses one PeopleFragment,
     * while the other two tabs get a new fragment each time.
     */
    PeopleFragment peopleFragment;
    private DatabaseReference mFirebaseDatabaseReference;
    private ProfileData currentProfile;
    private DatabaseReference combinationsReference;
    /**
     * Stored so onDestroy can detach this same listener from combinationsReference; otherwise it
     * would stay registered after the activity is gone.
     */
    private ChildEventListener combinationsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to come first, because it is what sets the navigation view and the three
        // color fields used just below.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        // The controller needs the activity's fragment manager before showTab can call
        // callFragment, which first happens in onResume or on a tab tap.
        controller.setMainActivity(this);

        // Create items
        AHBottomNavigationItem home =
                new AHBottomNavigationItem(R.string.bottom_navigation_home, R.drawable.home_bar,
                        R.color.bottomNavigationBackground);
        AHBottomNavigationItem chat =
                new AHBottomNavigationItem(R.string.bottom_navigation_chat, R.drawable.chat_bar,
                        R.color.bottomNavigationBackground);
        AHBottomNavigationItem settings =
                new AHBottomNavigationItem(R.string.bottom_navigation_settings, R.drawable.settings_bar,
                        R.color.bottomNavigationBackground);
        peopleFragment = new PeopleFragment();

        // In colored mode colorAccent marks the selected tab and gray the inactive ones.
        ahBottomNavigation.setColoredModeColors(colorAccent, gray);
        // Add items
        ahBottomNavigation.addItem(home);
        ahBottomNavigation.addItem(chat);
        ahBottomNavigation.addItem(settings);
        ahBottomNavigation.setBackgroundColor(bottomNavigationBackground);
        ahBottomNavigation.setDefaultBackgroundColor(bottomNavigationBackground);
        ahBottomNavigation.setColored(true);
        ahBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                return handleTabSelected(position, wasSelected);
            }
        });
        ahBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        //Firebase
        currentProfile = ProfileData.getCurrentProfileData();
        // The current profile must exist here, because its id is the key under which this user's
        // combinations are listened to, until onDestroy.
        combinationsReference = FirebaseDatabase.getInstance().getReference().child("combinations").child(currentProfile.getProfileId());
        // Firebase calls onChildAdded once for each child already under this node when the
        // listener attaches, and again for each child added later. The isNew flag is what keeps
        // old combinations from being handled a second time.
        combinationsListener = combinationsReference.addChildEventListener(
            new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    Combination combination = dataSnapshot.getValue(Combination.class);
                    Boolean isNew = (Boolean) dataSnapshot.child("isNew").getValue();
                    // A child goes on only if it parses as a Combination and its isNew is
                    // explicitly true; a missing flag (null) or false skips it.
                    if (combination != null && isNew != null && isNew) {
                        //log new combination show event
                        EventLogger.logEvent(MainActivity.this, "new_combination", "show");
                        CombinationData.saveCombination(combination);
                        // Writing isNew back as false in Firebase makes the next attach, such as
                        // after the activity is recreated, skip this combination.
                        Map<String, Object> map=new HashMap<>();
                        map.put("isNew", false);
                        dataSnapshot.getRef().updateChildren(map);
                        LikeData likeData = LikeData.getLikeData(combination.getProfileId());
                        // In the UNLIKED state a fresh LikeData keyed by the combination's profile
                        // id is built; otherwise the stored record is kept and only marked mutual.
                        // Either way a mutual like for that profile is saved.
                        if (LikeData.getLikeState(likeData).equals(LikeData.LikeState.UNLIKED)) {
                            likeData = new LikeData();
                            likeData.setMutual(true);
                            likeData.setUserId(combination.getProfileId());
                            likeData.save();
                        } else {
                            likeData.setMutual(true);
                            likeData.save();
                        }
                        // Other parts of the app learn of the new combination through this
                        // in-process broadcast, which goes out before KissActivity starts with the
                        // combination as its profile extra.
                        Intent intent = new Intent("newCombination");
                        LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
                        intent = new Intent(MainActivity.this, KissActivity.class);
                        intent.putExtra("profile", combination);
                        startActivity(intent);
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
    }

    /**
     * Entry point for the tab listener. It returns showTab's result, which is always true, so the
     * navigation accepts every selection.
     */
    boolean handleTabSelected(int position, boolean wasSelected) {
        return showTab(position, wasSelected);
    }

    /**
     * Only a switch to a different tab changes the fragment; tapping the tab that is already
     * selected (wasSelected true) does nothing. Example: choosing position 1 while on tab 0 puts a
     * new InboxFragment in the container and pushes a back-stack entry named InboxFragment.
     */
    private boolean showTab(int position, boolean wasSelected) {
        if (!wasSelected) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = peopleFragment;
                    break;
                case 1:
                    fragment = new InboxFragment();
                    break;
                case 2:
                    fragment = new MySettingsFragment();
                    break;
                // Positions outside 0 to 2 leave the container as it is but still report the tab
                // as selected.
                default:
                    return true;
            }

            controller.callFragment(fragment);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The top entry's name is the simple class name that callFragment passed to
        // addToBackStack.
        FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(
                getSupportFragmentManager().getBackStackEntryCount() - 1);
        String tag = backStackEntry.getName();

        // When one of the four top-level screens is on top, back sends the user to the device home
        // screen. super.onBackPressed is never called, so a back press here never pops the
        // fragment back stack.
        if (PeopleFragment.class.getSimpleName().equals(tag) || InboxFragment.class.getSimpleName().equals(
                tag) || EditProfileFragment.class.getSimpleName().equals(tag) || MySettingsFragment.class.getSimpleName()
                .equals(tag)) {
            navigateHome();
        } else {
            // For any other top entry, back only hides the soft keyboard, and only if some view
            // has focus.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }


    /**
     * An ACTION_MAIN intent in CATEGORY_HOME opens the launcher. This activity is not finished and
     * stays in its task.
     */
    private void navigateHome() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before the base teardown, matching its registration in
        // onCreate.
        combinationsReference.removeEventListener(combinationsListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing false in place of the real selection state makes the current tab's fragment be
        // placed again on every resume, and each time another back-stack entry is added.
        showTab(ahBottomNavigation.getCurrentItem(), false);
    }
}
