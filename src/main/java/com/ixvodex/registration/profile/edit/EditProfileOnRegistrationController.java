package com.ixvodex.registration.profile.edit;

/**
 * One instance for the app (DaggerAppComponent scopes it), shared by
 * EditProfileOnRegistrationActivity, which turns the flow on, and EditProfileFragment, which reads
 * it and turns it off when the registration ends.
 */
public class EditProfileOnRegistrationController {

    private boolean registrationFlow;

    public boolean isRegistrationFlow() {
        return registrationFlow;
    }

    public void setRegistrationFlow(boolean registrationFlow) {
        this.registrationFlow = registrationFlow;
    }
}
