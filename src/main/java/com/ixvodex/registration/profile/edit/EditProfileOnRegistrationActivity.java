package com.ixvodex.registration.profile.edit;

import android.os.Bundle;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.profile.edit.EditProfileFragment;

import javax.inject.Inject;

/**
 * Last screen of the registration: EditProfileFragment in registration mode, whose done action
 * opens MainActivity and closes this screen.
 */
public class EditProfileOnRegistrationActivity extends BaseActivity {

    @Inject
    EditProfileOnRegistrationController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_on_registration);
        getActivityComponent().inject(this);
        // The flag is on before the fragment creates its view, which reads it.
        controller.setRegistrationFlow(true);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.editProfileContainer, new EditProfileFragment())
                    .commit();
        }
    }

    /**
     * The shared controller outlives this screen, so the flow is turned off when it goes, also
     * when the user leaves with Back.
     */
    @Override
    protected void onDestroy() {
        controller.setRegistrationFlow(false);
        super.onDestroy();
    }
}
