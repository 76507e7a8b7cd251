/*
 * Declares one inject overload per screen, fragment or service that receives dependencies, and
 * DaggerAppComponent implements each one by handing the object to a matching members injector. A
 * caller builds the component through DaggerAppComponent.builder() and then passes each target to
 * inject before that target reads any injected field.
 */
package com.ixvodex.di;

import com.ixvodex.chat.ChatActivity;
import com.ixvodex.combination.KissActivity;
import com.ixvodex.inbox.InboxFragment;
import com.ixvodex.login.LoginActivity;
import com.ixvodex.main.MainActivity;
import com.ixvodex.mysettings.MySettingsFragment;
import com.ixvodex.people.browser.PeopleFragment;
import com.ixvodex.profile.edit.EditProfileFragment;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.push.IxvoDexPushService;
import com.ixvodex.registration.BaseRegistrationActivity;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.registration.ProfileRegistrationStepSevenActivity;
import com.ixvodex.registration.ProfileRegistrationStepSixActivity;
import com.ixvodex.registration.ok.all.AllOkRegistrationActivity;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationActivity;

public interface AppComponent {

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(MySettingsFragment mySettingsFragment);

    void inject(InboxFragment inboxFragment);

    void inject(EditProfileFragment editProfileFragment);

    void inject(PeopleFragment peopleFragment);

    void inject(AllOkRegistrationActivity allOkRegistrationActivity);

    void inject(EditProfileOnRegistrationActivity editProfileOnRegistrationActivity);

    void inject(ProfileActivity profileActivity);

    void inject(ProfileRegistrationStepOneActivity activity);

    void inject(ProfileRegistrationStepSixActivity activity);

    void inject(ProfileRegistrationStepSevenActivity activity);

    /**
     * Java picks the overload from the argument's compile-time type, so a reference typed as
     * BaseRegistrationActivity lands here and gets only the fields this overload's injector sets,
     * even if the runtime object has its own overload.
     */
    void inject(BaseRegistrationActivity baseRegistrationActivity);

    void inject(IxvoDexPushService ixvoDexPushService);

    void inject(KissActivity kissActivity);

    void inject(ChatActivity chatActivity);
}
