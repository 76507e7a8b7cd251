/*
 * Reads the saved name and profile image URI from shared preferences and pushes them into the edit
 * fragment.
 */
package com.ixvodex.profile.edit;

import com.ixvodex.util.SharedPreferencesUtil;

public class ProfileEditPresenter {

    EditProfileFragment fragment;

    public void setView(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    /**
     * Call setView first, or fragment is null here. Missing preferences yield an empty name and a
     * null image URI.
     */
    public void setupContent() {
        String name = SharedPreferencesUtil.getStringPreference(fragment.getActivity(),
                "NAME", "");

        //Load image information of user
        String profileImage = SharedPreferencesUtil.getStringPreference(fragment.getActivity(),
                "PROFILE_FACEBOOK_IMAGE_URI", null);

        //Show data information
        fragment.setName(name);
        fragment.setProfileImageUri(profileImage);
    }
}
