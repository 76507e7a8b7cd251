/*
 * Shows one person's profile, with a photo carousel, basic details and like, block, report and
 * chat actions. In editing mode it shows the signed-in user's locally stored data; otherwise it
 * shows a profile passed in the intent. Outside editing mode, the locally stored like state
 * decides whether the like button is disabled or the chat panel replaces the action buttons, and a
 * local "newCombination" broadcast re-runs that check. Like, block and report calls go through the
 * API service on an IO thread and report back on the main thread. A successful block or report
 * broadcasts a "PeopleBrowser" refresh and returns the list position and a blocked flag to the
 * caller.
 */
package com.ixvodex.profile_;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Photo;
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.persistence.PhotoData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.photo.FullPhotoViewerActivity;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileActivity extends BaseActivity {
    private static final String TAG = "ProfileActivity";
    ProfileController presenter;
    /**
     * Filled by the activity component injection in onCreate; every like, block and report call
     * goes through it.
     */
    ApiService apiService;

    @BindView(R.id.block)
    View blockView;
    @BindView(R.id.temporaryBlock)
    View temporaryBlockView;
    @BindView(R.id.like)
    View likeView;
    @BindView(R.id.chatLayout)
    View chatView;
    @BindView(R.id.arrowUp)
    View arrowUp;
    @BindView(R.id.arrowDown)
    View arrowDown;
    @BindView(R.id.kissImage)
    View kissImage;
    @BindView(R.id.profileContent)
    View profileContent;
    @BindView(R.id.distanceIcon)
    View distanceIcon;
    @BindView(R.id.btnStartChat)
    View btnStartChat;
    @BindView(R.id.buttonBar)
    View buttonBar;
    @BindView(R.id.carouselView)
    CustomViewPager carouselView;
    @BindView(R.id.htab_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.profileName)
    TextView profileName;
    @BindView(R.id.jobInfo)
    TextView jobInfo;
    @BindView(R.id.distanceAmount)
    TextView distanceAmount;
    @BindView(R.id.heightInfo)
    TextView heightInfo;
    @BindView(R.id.weightInfo)
    TextView weightInfo;
    @BindView(R.id.smallDescription)
    TextView smallDescription;
    @BindView(R.id.siteTypeInfo)
    TextView siteTypeInfo;
    @BindView(R.id.onlineInfo)
    TextView onlineInfo;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.htab_toolbar)
    Toolbar profileToolbar;
    @BindView(R.id.kissAnimationView)
    LottieAnimationView kissAnimationView;
    @BindView(R.id.mutualFriendsRecyclerView)
    RecyclerView mutualFriendsRecyclerView;
    @BindView(R.id.mutualFriendsLabel)
    View mutualFriendsLabel;


    /**
     * Locally stored data of the current user, read in onCreate and displayed only in editing
     * mode.
     */
    private ProfileData currentProfile;
    /**
     * Profile being viewed, taken from the intent; it stays null in editing mode, so everything
     * that reads it assumes viewing mode.
     */
    private Profile profile;
    /**
     * Position of this profile in the caller's list, handed back unchanged in the activity result.
     */
    private int listPosition;
    /**
     * Becomes true only after a successful block or report, and is returned to the caller with the
     * result.
     */
    private boolean isBlocked;
    private boolean isLiked;
    private boolean isEditing = false;
    /**
     * Sent as the "type" extra of each PeopleBrowser broadcast after a like or block.
     */
    private String currentSiteType;
    /**
     * When true, editing mode loads no stored photos, so the carousel shows only the placeholder
     * page.
     */
    private boolean onChatPhotos = false;
    /**
     * When false, a mutual like still shows the chat panel, but its start button gets no click
     * handler.
     */
    private boolean isChatEnabled = true;

    /**
     * The broadcast's contents are ignored; the like state is read again from local storage for
     * the current profile.
     */
    private BroadcastReceiver combinationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCombination(null);
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(combinationReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        // Injection has to come before any API call, because apiService is only set here.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);

        // Every option comes from intent extras, and a missing extra falls back to the default
        // given here.
        isEditing = getIntent().getBooleanExtra("isEditing", false);
        onChatPhotos = getIntent().getBooleanExtra("onChatPhotos", false);
        listPosition = getIntent().getIntExtra("listPosition", 0);
        currentSiteType = getIntent().getStringExtra("siteType");
        isChatEnabled = getIntent().getBooleanExtra("chatEnabled", true);
        currentProfile = ProfileData.getCurrentProfileData();

        mutualFriendsLabel.setVisibility(View.GONE);


        if (isEditing) {
            bindCurrentProfile();
        } else {
            // profile must be set before onCombination, which reads its user id. In editing mode
            // it stays null, so that mode neither listens for combinations nor offers a report.
            profile = (Profile) getIntent().getSerializableExtra("profile");
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(combinationReceiver, new IntentFilter("newCombination"));
            // Runs once right away so a like state stored before the screen opened is shown, not
            // only states that arrive later by broadcast.
            onCombination(null);
            bindProfile(profile);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative while it
                // collapses. E.g. -250 gives alpha 0.25, so arrowUp fades to 0.75 and
                // arrowDown shows at 0.25.
                float alpha = (float) (-verticalOffset) / 1000;
                arrowUp.setAlpha(1.0f - alpha);
                arrowDown.setAlpha(alpha);

                // The content follows the bar only for the first 149 pixels of collapse. E.g. an
                // offset of -100 translates it by 100, while -200 leaves the translation set by
                // the previous event.
                if (-verticalOffset >= 0 && -verticalOffset < 150) {
                    profileContent.setTranslationY(-verticalOffset);
                }
            }
        });

        // Makes the toolbar the action bar, so the options menu and the hide and show calls on a
        // double tap act on it.
        setSupportActionBar(profileToolbar);

        setupGestures();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Editing mode gets no menu, so the report item, which needs profile, can only be chosen
        // in viewing mode.
        if (!isEditing) {
            getMenuInflater().inflate(R.menu.profile_detail_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menuReport == item.getItemId()) {
            // The loading indicator shows on subscribe and hides on completion; an error goes to
            // showError, which hides it as well.
            apiService.report(profile.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showReportLoading)
                    .doOnCompleted(this::hideReportLoading)
                    .subscribe(this::onReportSuccess, this::showError);
        }
        return true;
    }

    final void showReportLoading() {
        showLoading();
    }

    final void hideReportLoading() {
        hideLoading();
    }

    /**
     * Only a successful report shows the toast. Either way, onBlockSuccess then closes the screen
     * on success or shows an error for a refused call.
     */
    final void onReportSuccess(Response response) {
        if (response.isSuccessful()) {
            Toast.makeText(this, "Usuário denunciado.", Toast.LENGTH_SHORT).show();
        }
        onBlockSuccess(response);
    }

    /**
     * The combination argument is not read. LIKED hides the block buttons and disables the like
     * button, MUTUAL swaps the action buttons for chat, and any other state changes nothing.
     */
    public void onCombination(Combination combination) {
        LikeData.LikeState state = LikeData.loadLikeState(profile.getUserId());
        switch (state) {
            case LIKED:
                showUserLiked();
                return;
            case MUTUAL:
                enableChat();
                return;
        }
    }

    /**
     * Drops "AVATAR" placeholder entries, which the pager adapter may have added to the profile's
     * own list, so the viewer gets only real photo URLs. Null or empty input gives an empty list.
     */
    private List<Photo> filterPhotos(List<Photo> photos) {
        List<Photo> visiblePhotos = new ArrayList<>();
        if (photos == null || photos.isEmpty()) {
            return visiblePhotos;
        }

        for (Photo photo : photos) {
            if (!"AVATAR".equals(photo.getUrl())) {
                visiblePhotos.add(photo);
            }
        }
        return visiblePhotos;
    }

    private void setupGestures() {
        // A single tap opens the full-screen viewer with the profile's real photos; in editing
        // mode the tap does nothing, since profile is null there.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!isEditing) {
                    List<Photo> visiblePhotos = filterPhotos(profile.getPhotos());
                    if (visiblePhotos != null && !visiblePhotos.isEmpty()) {
                        Intent intent = new Intent(ProfileActivity.this, FullPhotoViewerActivity.class);
                        intent.putExtra("photos", (Serializable) visiblePhotos);
                        startActivity(intent);
                    }
                }

                return super.onSingleTapConfirmed(e);
            }
        });

        final GestureDetector doubleTapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles visibility: fully opaque content fades to 0, and anything less fades
                // back to 1 over one second. The action bar, button bar and toolbar follow the
                // same target.
                float alpha = profileContent.getAlpha() >= 1 ? 0 : 1;
                ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(profileContent, "alpha", alpha);
                contentAnimator.setDuration(1000);
                contentAnimator.start();
                carouselView.setBackground(null);
                carouselView.destroyDrawingCache();

                if (getSupportActionBar() != null) {
                    if (alpha == 0) {
                        getSupportActionBar().hide();
                    } else {
                        getSupportActionBar().show();
                    }
                }
                ObjectAnimator buttonBarAnimator = ObjectAnimator.ofFloat(buttonBar, "alpha", alpha);
                buttonBarAnimator.setDuration(1000);
                buttonBarAnimator.start();

                ObjectAnimator animator = ObjectAnimator.ofFloat(profileToolbar, "alpha", alpha);
                animator.setDuration(1000);
                animator.start();
                return super.onDoubleTap(e);
            }
        });
        // Both detectors see every touch event, and returning false leaves the event unconsumed,
        // so the pager can still swipe between photos.
        carouselView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                doubleTapDetector.onTouchEvent(event);
                tapDetector.onTouchEvent(event);
                return false;
            }
        });
    }



    /**
     * Builds the carousel from the stored photo URLs unless onChatPhotos is set. An empty list
     * makes the adapter show its placeholder page. Distance, site type and the button bar are
     * always hidden in this mode.
     */
    private void bindCurrentProfile() {
        List<PhotoData> photoDataList = currentProfile.getPhotos();
        List<Photo> photos = new ArrayList<>();
        if (onChatPhotos || photoDataList == null || photoDataList.size() <= 0) {
            photos = new ArrayList<>();
        } else {
            // Only the URL is copied into each new Photo.
            for (PhotoData photoData : photoDataList) {
                Photo photo = new Photo();
                photo.setUrl(photoData.getUrl());
                photos.add(photo);
            }
        }

        ProfileActivity.ImagePagerAdapter adapter = new ImagePagerAdapter(photos);

        carouselView.setAdapter(adapter);

        InkPageIndicator indicator = (InkPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(carouselView);

        profileName.setText(currentProfile.getName());

        if (currentProfile.getJobInfo() != null) {
            jobInfo.setText(currentProfile.getJobInfo());
        } else {
            jobInfo.setVisibility(View.GONE);
        }

        distanceAmount.setVisibility(View.GONE);
        distanceIcon.setVisibility(View.GONE);

        String ageDesc = getString(R.string.ageDesc);
        String ageText;
        if (currentProfile.getCity() != null) {
            // E.g. age 30 with a city gives "30 <ageDesc>, <city>"; without a city, the comma and
            // city are left out.
            ageText = String.format("%d %s, %s", currentProfile.getAge(), ageDesc, currentProfile.getCity());
        } else {
            ageText = String.format("%d %s", currentProfile.getAge(), ageDesc);
        }

        smallDescription.setText(ageText);
        // The user's own profile is always labelled online.
        onlineInfo.setText("Online");

        siteTypeInfo.setText(siteTypeLabel(currentProfile.getSiteType()));
        siteTypeInfo.setVisibility(View.GONE);

        buttonBar.setVisibility(View.GONE);

        String heightMask = getString(R.string.heightMask);
        // %.2f prints two decimals using the default locale's separator, e.g. a height of 1.8
        // becomes "1.80 <heightMask>".
        String height = String.format("%.2f %s", currentProfile.getHeight(), heightMask);
        heightInfo.setText(height);

        String weightMask = getString(R.string.weightMask);
        String weight = String.format("%d %s", currentProfile.getWeight(), weightMask);
        weightInfo.setText(weight);

        description.setText(currentProfile.getSummary());

    }

    /**
     * A null site type gives an empty label, and any value other than REAL or VIRTUAL, including
     * unknown ones, gets the "both" label.
     */
    private String siteTypeLabel(String siteType) {
        String label;
        if (siteType == null) {
            label = "";
        }
        else {
            switch (siteType) {
                case "REAL":
                    label = getString(R.string.siteTypeReal);
                    break;
                case "VIRTUAL":
                    label = getString(R.string.siteTypeVirtual);
                    break;
                default:
                    label = getString(R.string.siteTypeBoth);
                    break;
            }
        }
        return label;
    }


    /**
     * Fills the views from the intent's profile. Unlike bindCurrentProfile, it shows the button
     * bar, shows the online label only when the profile is online, and shows the distance only
     * when it is positive.
     */
    private void bindProfile(Profile profile) {
        // This list goes to the adapter as is, so if it is empty the placeholder entry is added to
        // it.
        List<Photo> photos = profile.getPhotos();
        ProfileActivity.ImagePagerAdapter adapter = new ProfileActivity.ImagePagerAdapter(photos);

        carouselView.setAdapter(adapter);

        InkPageIndicator indicator = (InkPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(carouselView);

        profileName.setText(profile.getName());

        if(profile.getProfileBasicData().getJobInfo() != null){
            jobInfo.setText(profile.getProfileBasicData().getJobInfo());
        }else{
            jobInfo.setVisibility(View.GONE);
        }

        // A missing age is shown as 0.
        int age = profile.getAge() != null ? profile.getAge(): 0;
        String ageDesc = getString(R.string.ageDesc);
        String ageText;
        String city = profile.getCity();
        if (city != null) {
            ageText = String.format("%d %s, %s", age, ageDesc, city);
        } else {
            ageText = String.format("%d %s", age, ageDesc);
        }
        smallDescription.setText(ageText);

        if (profile.isOnline()) {
            onlineInfo.setText("Online");
        }else{
            onlineInfo.setVisibility(View.GONE);
        }

        siteTypeInfo.setText(siteTypeLabel(profile.getPreferences().getSiteType()));
        siteTypeInfo.setVisibility(View.GONE);


        buttonBar.setVisibility(View.VISIBLE);

        String heightMask = getString(R.string.heightMask);
        String height = String.format("%.2f %s", profile.getProfileBasicData().getHeight(), heightMask);
        heightInfo.setText(height);

        String weightMask = getString(R.string.weightMask);
        String weight = String.format("%d %s", profile.getProfileBasicData().getWeight(), weightMask);
        weightInfo.setText(weight);

        description.setText(profile.getProfileBasicData().getAbout());

        // E.g. a distance of 3.456 shows "3.46 km"; zero or a negative value hides both the text
        // and its icon.
        if (profile.getDistance() > 0) {
            String distance = String.format("%.2f %s", profile.getDistance(),
                    "km");
            distanceAmount.setText(distance);
            distanceAmount.setVisibility(View.VISIBLE);
            distanceIcon.setVisibility(View.VISIBLE);
        } else {
            distanceAmount.setVisibility(View.GONE);
            distanceIcon.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.backImage)
    public void onBackImagePressed() {
        // The result is set before finishing, so the caller receives the list position and block
        // state.
        setActivityResult();
        finish();
    }

    @Override
    public void onBackPressed() {
        setActivityResult();
        finish();
    }

    /**
     * Always RESULT_OK, carrying listPosition and isBlocked, which is false unless a block or
     * report succeeded.
     */
    private void setActivityResult() {
        Intent intent = new Intent();
        intent.putExtra("listPosition", listPosition);
        intent.putExtra("isBlocked", isBlocked);
        setResult(Activity.RESULT_OK, intent);
    }

    @OnClick(R.id.temporaryBlock)
    public void onTemporaryBlockClick() {
        // Sends the "PARTIAL" block type, while the block button sends "DEFINITIVE"; both replies
        // go through onBlockSuccess.
        apiService.block(profile.getUserId(), "PARTIAL")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showTemporaryBlockLoading)
                .doOnCompleted(this::hideTemporaryBlockLoading)
                .subscribe(this::onBlockSuccess, this::showError);
    }

    final void showTemporaryBlockLoading() {
        showLoading();
    }

    final void hideTemporaryBlockLoading() {
        hideLoading();
    }

    @OnClick(R.id.block)
    public void onBlockClick() {
        apiService.block(profile.getUserId(), "DEFINITIVE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showBlockLoading)
                .doOnCompleted(this::hideBlockLoading)
                .subscribe(this::onBlockSuccess, this::showError);
    }

    final void showBlockLoading() {
        showLoading();
    }

    final void hideBlockLoading() {
        hideLoading();
    }

    @OnClick(R.id.like)
    public void onLikeClick() {
        // The reply goes to handleLikeResponse, which stores the like locally before updating the
        // screen.
        apiService.like(profile.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLikeLoading)
                .doOnCompleted(this::hideLikeLoading)
                .subscribe(this::handleLikeResponse, this::showError);
    }

    final void showLikeLoading() {
        showLoading();
    }

    final void hideLikeLoading() {
        hideLoading();
    }

    void handleLikeResponse(Response response) {
        // A local like record is created only for a successful like when none exists for this user id.
        LikeData likeData = LikeData.getLikeData(profile.getUserId());
        // A null response counts as success here, as it does in onLikeSuccess.
        if (likeData == null && (response == null || response.isSuccessful())) {
            likeData = new LikeData();
            likeData.setUserId(profile.getUserId());
            likeData.save();
        }
        onLikeSuccess(response);
    }

    /**
     * Hides both block buttons and stops the like button from taking clicks, while leaving it
     * visible.
     */
    public void showUserLiked() {
        temporaryBlockView.setVisibility(View.GONE);
        blockView.setVisibility(View.GONE);
        likeView.setClickable(false);
    }

    public void onLikeSuccess(Response<Void> response) {
        // On success it tells the people browser to refresh for currentSiteType and marks the
        // profile liked. It then plays the kiss animation once and hides the view when the
        // animation ends.
        if (response == null || response.isSuccessful()) {
            Intent intent = new Intent("PeopleBrowser");
            intent.putExtra("type", currentSiteType);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            showUserLiked();
            isLiked = true;
            likeView.setActivated(false);

            kissAnimationView.setVisibility(View.VISIBLE);
            kissAnimationView.setAnimation("kiss.json");
            kissAnimationView.loop(false);
            kissAnimationView.playAnimation();
            kissAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    kissAnimationView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Among failed statuses, only 502 shows the kisses-limit message; any other code
            // leaves the screen unchanged.
            if (response.code() == 502) {
                Toast.makeText(this, "Você atingiu o limite de kisses.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void enableChat() {
        // The chat panel appears even when chat is disabled; in that case, no click listener is
        // attached to the start button here.
        if (isChatEnabled) {
            btnStartChat.setOnClickListener(this::openChat);
        }
        chatView.setVisibility(View.VISIBLE);

        temporaryBlockView.setVisibility(View.GONE);
        blockView.setVisibility(View.GONE);
        likeView.setVisibility(View.GONE);

    }



    void openChat(View view) {
        // Chat opens only if a combination for this user is stored locally; otherwise the tap does
        // nothing.
        Combination combination = CombinationData.getCombination(profile.getUserId());
        if (combination != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra(ChatActivity.COMBINATION_PARAMETER, combination);
            startActivity(intent);
        }
    }

    public void onBlockSuccess(Response<Void> response) {
        // A refused block or report is an error, and the screen stays open.
        if (!response.isSuccessful()) {
            showError(new Exception("HTTP " + response.code()));
            return;
        }
        // After success, the people browser is told to refresh, and the result carries isBlocked
        // as true before the screen closes.
        Intent intent = new Intent("PeopleBrowser");
        intent.putExtra("type", currentSiteType);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        isBlocked = true;
        setActivityResult();
        finish();
    }

    /**
     * Also serves as the RxJava error callback, where doOnCompleted does not run, so it hides the
     * loading indicator itself.
     */
    void showError(Throwable throwable) {
        hideLoading();
        Toast.makeText(this, "There was an issue, please try again later", Toast.LENGTH_LONG).show();

        Log.d("#ERROR", "Erro integracao"+throwable);
    }

    /**
     * Each page is a new ImageView created for its position and removed when destroyed. The view
     * itself is the key object, so isViewFromObject only compares identity.
     */
    class ImagePagerAdapter extends PagerAdapter {
        List<Photo> photos;

        ImagePagerAdapter(List<Photo> photos) {
            // Without photos a single placeholder avatar page is shown
            if (photos == null || photos.isEmpty()) {
                if (photos == null) {
                    photos = new ArrayList<>();
                }
                Photo photo = new Photo();
                photo.setUrl("AVATAR");
                photos.add(photo);
            }

            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos != null ? photos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            Photo photo = photos.get(position);

            // The placeholder entry loads the bundled profile drawable instead of a URL, cropped
            // to fill the page.
            if ("AVATAR".equals(photo.getUrl())) {
                Picasso.get().load(R.drawable.place_perfil).fit().centerCrop().into(imageView);
            } else {
                Picasso.get()
                        .load(photo.getUrl())
                        .fit()
                        .centerCrop()
                        .into(imageView);
            }

            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
