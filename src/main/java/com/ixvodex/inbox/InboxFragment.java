/*
 * Shows the current profile's combinations as a single-column list, read once from the Firebase
 * Realtime Database, and switches between that list and a no-content view. onCreateView binds
 * views, injects dependencies, registers itself with the controller, and then starts the load. The
 * adapter calls back into this fragment through InboxListener. A row tap opens the chat for that
 * combination. A photo tap fetches the full profile through ApiService off the main thread and
 * then opens the profile screen with it.
 */
package com.ixvodex.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvodex.BaseFragment;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.inbox.adapter.InboxAdapter;
import com.ixvodex.inbox.adapter.InboxListener;
import com.ixvodex.main.MainController;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.util.EventLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InboxFragment extends BaseFragment implements InboxListener {

    /**
     * These three fields are null until getComponent().inject(this) runs in onCreateView, where
     * InboxFragment_MembersInjector sets them.
     */
    InboxController controller;
    ApiService remoteRepositoryApi;
    MainController mainController;

    @BindView(R.id.combinationsRecyclerView)
    RecyclerView recyclerViewCombinations;
    @BindView(R.id.noContentView)
    View noContentView;
    @BindView(R.id.combinationsView)
    View combinationView;

    private DatabaseReference mFirebaseDatabaseReference;
    /**
     * Starts with an empty list and receives the loaded combinations in loadCombinations.
     */
    InboxAdapter adapter;
    /**
     * Supplies the profile id that selects the database path for the combinations.
     */
    ProfileData profileData;
    /**
     * Only the most recent profile fetch is kept here, because each openProfile call overwrites
     * it.
     */
    private Subscription profileSubscription;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A profile still loading must not open its screen from a fragment that has left.
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_inbox, container, false);
        // Views must be bound before loadCombinations touches them, and injection must come before
        // controller.setView, because controller is null until then.
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        controller.setView(this);

        // Read before loadCombinations, which needs its profile id to build the database path.
        profileData = ProfileData.getCurrentProfileData();

        adapter = new InboxAdapter(new ArrayList<>(), this);
        // A span count of 1 makes the grid lay out rows as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerViewCombinations.setHasFixedSize(true);
        recyclerViewCombinations.setLayoutManager(gridLayoutManager);
        recyclerViewCombinations.setAdapter(adapter);

        // Runs after the adapter is attached, because the callback hands its results to that
        // adapter.
        loadCombinations();
        return view;
    }

    @Override
    public String screenTitle() {
        return getString(R.string.inbox);
    }

    /**
     * addListenerForSingleValueEvent delivers one snapshot and then detaches, so later changes in
     * the database do not refresh this list.
     */
    private void loadCombinations() {
        showLoading();
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();

        // Combinations are stored under the current profile's id
        DatabaseReference combinationsReference = mFirebaseDatabaseReference
                .child("combinations")
                .child(profileData.getProfileId());

        // Filled in the callback and then handed to the adapter whole, replacing its previous
        // list.
        final List<Combination> combinations = new ArrayList<>();
        combinationsReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                hideLoading();
                // When the node has no data, the fragment shows the no-content view instead of the
                // list.
                if (dataSnapshot.exists()) {

                    combinationView.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);

                    for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                        // Each child node is mapped field by field onto a Combination.
                        Combination combination = dataSnapshotChild.getValue(Combination.class);
                        combinations.add(combination);
                    }
                    adapter.setCombinations(combinations);
                    // setCombinations only swaps the list reference, so this full refresh is what
                    // makes the rows redraw.
                    adapter.notifyDataSetChanged();
                } else {

                    combinationView.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read, only the loading state is cleared, and the
                // visibility of both views stays as it was.
                hideLoading();
            }
        });
    }

    @Override
    public void onItemClick(Combination combination) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        // The whole combination travels as an extra, so ChatActivity receives it under
        // COMBINATION_PARAMETER.
        intent.putExtra(ChatActivity.COMBINATION_PARAMETER, combination);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void openProfile(Combination combination) {
        EventLogger.logEvent(getContext(), "inbox", "see_combination");
        profileSubscription = remoteRepositoryApi.getProfile(combination.getProfileId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingIndicator())
                .doOnCompleted(() -> hideLoadingIndicator())
                .subscribe(profile -> startProfileActivity(profile),
                        throwable -> logError(throwable));
    }

    final void showLoadingIndicator() {
        showLoading();
    }

    final void hideLoadingIndicator() {
        hideLoading();
    }

    /**
     * Opens the profile screen with the fetched profile and two fixed extras: list position 0 and
     * site type VIRTUAL.
     */
    private void startProfileActivity(Profile profile) {
        Intent profileIntent = new Intent(getContext(), ProfileActivity.class);
        profileIntent.putExtra("profile", profile);
        profileIntent.putExtra("listPosition", 0);
        profileIntent.putExtra("siteType", "VIRTUAL");

        startActivity(profileIntent);
    }

    private void logError(Throwable throwable) {
        hideLoading();
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d("#ERROR", String.valueOf(throwable.getMessage()));
    }
}
