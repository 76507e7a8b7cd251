/*
 * Base screen for the profile registration steps. It loads the current profile data, reads whether
 * the screen edits an existing profile, and offers submitProfile to send that data to the server.
 * Subclasses set their layout and bind views after calling onCreate. onResume then relabels the
 * continue button as save in edit mode.
 */
package com.ixvodex.registration;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.persistence.ProfileData;

import javax.inject.Inject;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseRegistrationActivity extends BaseActivity{

    @Inject ApiService remoteRepositoryApi;
    /**
     * Loaded in onCreate; subclasses change it before calling submitProfile.
     */
    ProfileData profileData;

    /**
     * Bound as optional, so it can be null in layouts without this ID; onResume in edit mode calls
     * it anyway.
     */
    @BindView(R.id.buttonNextStep) Button continueButton;
    @BindView(R.id.backImageButton) ImageView backImageButton;
    /**
     * True only when the launching intent carries isEdition set to true.
     */
    boolean isEdition = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileData = ProfileData.getCurrentProfileData();

        isEdition = getIntent().getBooleanExtra("isEdition", false);

        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isEdition)
            continueButton.setText(getString(R.string.save));
    }

    protected void submitProfile() {
        // The overlay shows when the request starts and hides on completion or error. Only an
        // accepted save finishes the activity; a refused or failed one shows the error and stays.
        remoteRepositoryApi.updateUser(profileData.toUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingOverlay)
                .doOnCompleted(this::hideLoadingOverlay)
                .subscribe(
                        (Response<Void> response) -> onSubmitSuccess(response),
                        (Throwable error) -> logSubmitError(error)
                );
    }

    @OnClick(R.id.backImageButton)
    public void onBackButtonPressed(){
       super.onBackPressed();
    }

    /**
     * Package-private so the doOnSubscribe method reference can reach it.
     */
    void showLoadingOverlay() {
        showLoading();
    }

    private void hideLoadingOverlay() {
        hideLoading();
    }

    /**
     * A response outside the success range counts as refused: the error toast shows and the screen
     * stays open.
     */
    void onSubmitSuccess(Response<Void> response) {
        if (response.isSuccessful()) {
            finish();
        } else {
            Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show();
        }
    }

    void logSubmitError(Throwable error) {
        // Hidden here because doOnCompleted does not run when the request ends in an error.
        hideLoading();
        Log.d("#ERROR","Erro integracao"+error);
        error.printStackTrace();
        Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show();
    }
}
