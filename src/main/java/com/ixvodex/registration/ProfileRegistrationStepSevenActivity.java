package com.ixvodex.registration;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.registration.ok.all.AllOkRegistrationActivity;
import com.ixvodex.util.EventLogger;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Last registration step: sends the stored profile to the server and, once it is accepted, ends
 * the wizard at AllOkRegistrationActivity with the stored profile active.
 */
public class ProfileRegistrationStepSevenActivity extends BaseRegistrationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_seven);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.buttonNextStep)
    public void onClickFinishButton() {
        EventLogger.logEvent(this, "step_seven", "finish");
        // Loading shows on subscribe and hides on completion; the error path hides it in
        // onSubmitError, because doOnCompleted does not run on error.
        remoteRepositoryApi.updateUser(profileData.toUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRequestStart)
                .doOnCompleted(this::onRequestEnd)
                .subscribe(this::onSubmitResponse, this::onSubmitError);
    }

    void onRequestStart() {
        showLoading();
    }

    void onRequestEnd() {
        hideLoading();
    }

    /**
     * Only a 2xx response ends the registration; any other status shows the error toast and the
     * screen stays, so the user can try again.
     */
    void onSubmitResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            // The server now holds the user as active, and the settings read the stored status.
            profileData.setStatus(AccountStatus.ACTIVE.toString());
            profileData.update();
            callActivity(AllOkRegistrationActivity.class);
            finish();
        } else {
            Toast.makeText(this, R.string.stepSevenSubmitError, Toast.LENGTH_LONG).show();
        }
    }

    void onSubmitError(Throwable throwable) {
        hideLoading();
        Log.d("#ERROR", "Erro integracao" + throwable);
        Toast.makeText(this, R.string.stepSevenSubmitError, Toast.LENGTH_LONG).show();
    }
}
