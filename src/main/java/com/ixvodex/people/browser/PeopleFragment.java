package com.ixvodex.people.browser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.BaseFragment;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.main.MainController;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Profile;
import com.ixvodex.model.SearchFilter;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the people the search returns for the current profile's site type, a page at a time.
 * Each row likes, blocks, temporarily blocks, chats on a mutual like, or opens the profile.
 */
public class PeopleFragment extends BaseFragment implements PeopleView {

    static final int PROFILE_REQUEST = 100;

    PeoplePresenter presenter;
    MainController mainController;

    @BindView(R.id.peopleRecyclerView)
    RecyclerView peopleRecyclerView;
    @BindView(R.id.peopleLoadingView)
    View peopleLoadingView;

    PeopleAdapter adapter;
    private String siteType;
    /**
     * The last page's filter, which asks for the next page. It is null while a page is loading, so
     * scrolling asks only once.
     */
    private SearchFilter filter;
    /**
     * The profile shown by ProfileActivity, whose row its result may remove.
     */
    private Profile openedProfile;

    /**
     * ProfileActivity sends "PeopleBrowser" after a like or a block, and the list is searched again.
     */
    private BroadcastReceiver peopleBrowserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFirstPage();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so a broadcast sent while ProfileActivity is on
        // top still arrives.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(peopleBrowserReceiver, new IntentFilter("PeopleBrowser"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(peopleBrowserReceiver);
        super.onDestroy();
    }

    /**
     * MainActivity reuses this instance for its tab, so each return to the tab builds the view and
     * searches again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.people_fragment, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        presenter.setView(this);

        adapter = new PeopleAdapter(new ArrayList<>(), this);
        peopleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        peopleRecyclerView.setAdapter(adapter);
        peopleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of the list the next page is asked for while the last one said more
                // remain.
                if (!recyclerView.canScrollVertically(1) && filter != null && filter.isHasMorePages()) {
                    SearchFilter nextPage = filter;
                    filter = null;
                    presenter.loadProfiles(siteType, nextPage);
                }
            }
        });

        loadFirstPage();
        return view;
    }

    private void loadFirstPage() {
        siteType = ProfileData.getCurrentProfileData().getSiteType();
        filter = null;
        adapter.setProfiles(new ArrayList<>());
        adapter.notifyDataSetChanged();
        presenter.loadProfiles(siteType, new SearchFilter());
    }

    @Override
    public void showPeopleLoading() {
        peopleLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePeopleLoading() {
        peopleLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void setupPagination(SearchFilter filter) {
        this.filter = filter;
    }

    /**
     * Each page is added after the ones before it.
     */
    @Override
    public void setupAdapter(List<Profile> profiles) {
        if (profiles != null) {
            adapter.addProfiles(profiles);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLike(int position, Profile profile) {
        presenter.likeUser(profile.getUserId(), position);
    }

    @Override
    public void onTemporaryBlock(int position, Profile profile) {
        presenter.blockUser(profile.getUserId(), "PARTIAL", position);
    }

    @Override
    public void onBlock(int position, Profile profile) {
        presenter.blockUser(profile.getUserId(), "DEFINITIVE", position);
    }

    /**
     * Opens the chat only when the combination of this like is stored; otherwise the tap does
     * nothing, as on the profile screen.
     */
    @Override
    public void startChat(int position, Profile profile) {
        Combination combination = CombinationData.getCombination(profile.getUserId());
        if (combination != null) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra(ChatActivity.COMBINATION_PARAMETER, combination);
            startActivity(intent);
        }
    }

    public void openProfile(int position, Profile profile) {
        openedProfile = profile;
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile", profile);
        intent.putExtra("listPosition", position);
        intent.putExtra("siteType", siteType);
        startActivityForResult(intent, PROFILE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROFILE_REQUEST && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra("isBlocked", false)) {
            int position = data.getIntExtra("listPosition", -1);
            // The block's "PeopleBrowser" broadcast may have reloaded the list already; then the
            // position no longer holds the opened profile and the new list is left as it is.
            if (position >= 0 && position < adapter.getItemCount() && adapter.getProfile(position) == openedProfile) {
                removeProfile(position);
            }
        }
    }

    @Override
    public void onLikeLimitReached() {
        Toast.makeText(getContext(), "Você atingiu o limite de kisses.", Toast.LENGTH_LONG).show();
    }

    /**
     * The row is drawn again from the stored like state.
     */
    @Override
    public void onInteractionCompleted(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBlockCompleted(int position) {
        removeProfile(position);
    }

    private void removeProfile(int position) {
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.removeProfile(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
