package com.ixvodex.registration.ok.all;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationActivity;

import javax.inject.Inject;

/**
 * Closes the registration wizard after the profile was submitted and moves on to completing the
 * profile.
 */
public class AllOkRegistrationActivity extends BaseActivity {

    @Inject
    AllOkRegistrationController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_ok_registration);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
    }

    /**
     * finish() keeps Back from returning to this screen.
     */
    @OnClick(R.id.allOkNextButton)
    public void onClickNext() {
        callActivity(EditProfileOnRegistrationActivity.class);
        finish();
    }
}
