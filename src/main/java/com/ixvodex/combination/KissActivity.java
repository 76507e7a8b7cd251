/*
 * Shows a match screen for the Combination passed in the "profile" extra. The current user's main
 * photo and the combination's picture appear under a title naming the combination's user. Starting
 * a chat opens ChatActivity with the same combination and closes this screen. Tapping the
 * combination's picture fetches that profile through ApiService, on an io thread, and opens
 * ProfileActivity on the main thread. The fetch subscription is kept so onDestroy can cancel it.
 */
package com.ixvodex.combination;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Photo;
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.util.EventLogger;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KissActivity extends BaseActivity {

    /**
     * This field is filled by the injection in onCreate, and onViewCombination needs it set.
     */
    ApiService remoteRepositoryApi;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.combinationImage)
    CircleImageView combinationImage;

    private Combination combination;
    private ProfileData profileData;
    /**
     * Only the latest fetch is held, so a second tap replaces the first and only the last one is
     * cancelled in onDestroy.
     */
    private Subscription profileSubscription;

    //region [ Override Methods ]

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A profile still loading must not open its screen from a closed match screen.
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views, and injection must come
        // before remoteRepositoryApi is used.
        setContentView(R.layout.kiss_activity);
        getActivityComponent().inject(this);
        ButterKnife.bind(this);

        profileData = ProfileData.getCurrentProfileData();

        // A missing extra gives null, and showCombination then throws at getUserName.
        combination = (Combination) getIntent().getSerializableExtra("profile");
        showCombination(combination);
    }

    //endregion

    private void showCombination(Combination combination) {
        String message = String.format(getString(R.string.combination_tile), combination.getUserName());
        textViewDescription.setText(message);

        // A profile with no main photo falls back to the place_perfil drawable, as a null
        // combination picture does below.
        Photo myPhoto = profileData.getMainPhoto();
        if (myPhoto != null) {
            Picasso.get()
                    .load(myPhoto.getUrl())
                    .fit()
                    .centerCrop()
                    .into(profileImage);
        } else {
            Picasso.get()
                    .load(R.drawable.place_perfil)
                    .fit()
                    .into(profileImage);
        }

        if (combination.getUserPicture() != null) {
            Picasso.get()
                    .load(combination.getUserPicture())
                    .fit()
                    .centerCrop()
                    .into(combinationImage);
        } else {
            Picasso.get()
                    .load(R.drawable.place_perfil)
                    .fit()
                    .into(combinationImage);
        }
    }

    @OnClick(R.id.btnStartChat)
    public void onClickStartChat() {
        EventLogger.logEvent(this, "kiss", "start_chat");
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(ChatActivity.COMBINATION_PARAMETER, combination);
        startActivity(intent);
        // Finishing removes this screen, so going back from the chat skips it.
        finish();
    }

    @OnClick(R.id.textView)
    public void close() {
        finish();
    }

    //@formatter:off
    @OnClick(R.id.combinationImage)
    public void onViewCombination() {
        EventLogger.logEvent(this, "kiss", "see_combination");

        // doOnSubscribe shows the loading state, and doOnCompleted hides it only on success; on
        // error, showError hides it instead.
        profileSubscription = remoteRepositoryApi
                .getProfile(combination.getProfileId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::beginLoading)
                .doOnCompleted(this::endLoading)
                .subscribe(
                        profile -> openProfile(profile),
                        error -> showError(error));
    }

    /**
     * These wrap showLoading and hideLoading so the chain above can use them as method references.
     */
    final void beginLoading() {
        showLoading();
    }

    final void endLoading() {
        hideLoading();
    }
    //@formatter:on

    private void openProfile(Profile profile) {

        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("profile", profile);
        // The extras are fixed: list position 0 and site type "VIRTUAL".
        intent.putExtra("listPosition", 0);
        intent.putExtra("siteType", "VIRTUAL");
        startActivity(intent);
    }

    private void showError(Throwable throwable) {

        hideLoading();
        // String.valueOf turns a null message into "null" before it is logged.
        Log.d("#ERROR", String.valueOf(throwable.getMessage()));
        Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show();
    }

}
