/*
 * Step two of profile registration collects the user's gender, the sought gender and a site type.
 * Each is a group of TextViewChecked options kept mutually exclusive by hand, then saved to
 * profileData. onCreate binds the views, restores saved choices and then checks location
 * permission. The permission callbacks govern the site-type group: a grant enables onSiteTypeClick
 * and defaults to the third option when nothing was saved, while a denial forces the second option
 * and dims the other two. The next button requires both gender groups to have a choice before it
 * writes three strings and either submits the profile (editing) or opens step three.
 */
package com.ixvodex.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;
import com.ixvodex.util.EventLogger;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.ui.TextViewChecked;

public class ProfileRegistrationStepTwoActivity extends BaseRegistrationActivity implements PermissionHelper.PermissionCallback {

    /**
     * Gate for onSiteTypeClick. Only executeOnPermissionSuccess sets it, so site-type taps do
     * nothing before a grant and stay ignored after a denial.
     */
    boolean locationPermissionGranted = false;

    @BindView(R.id.textViewChecked)
    TextViewChecked textViewCheckedIamMan;

    @BindView(R.id.textViewChecked2)
    TextViewChecked textViewCheckedIamWoman;

    @BindView(R.id.textViewChecked3)
    TextViewChecked textViewCheckedSearchingMan;

    @BindView(R.id.textViewChecked4)
    TextViewChecked textViewCheckedSearchingWoman;

    @BindView(R.id.textViewChecked5)
    TextViewChecked textViewCheckedSearchingBoth;

    @BindView(R.id.siteTypeOption1)
    TextViewChecked textViewSiteTypeOne;
    @BindView(R.id.siteTypeOption2)
    TextViewChecked textViewSiteTypeTwo;
    @BindView(R.id.siteTypeOption3)
    TextViewChecked textViewSiteTypeBoth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_two);

        ButterKnife.bind(this);
        restoreSavedChoices();


        PermissionHelper.checkLocationPermission(this, this);

    }

    private void restoreSavedChoices(){

        // A saved gender other than "MALE" or "FEMALE" leaves both own-gender options as the
        // layout set them.
        String gender = profileData.getGender();
        if(gender != null) {
            switch (gender) {
                case "MALE":
                    textViewCheckedIamMan.changeState();
                    textViewCheckedIamMan.setState(true);
                    break;
                case "FEMALE":
                    textViewCheckedIamWoman.changeState();
                    textViewCheckedIamWoman.setState(true);
                    break;
                default:
                    break;
            }
        }

        // Unlike own gender, any other non-null value, such as "BOTH", selects the third
        // sought-gender option.
        String seekGender = profileData.getSeekGender();
        if(seekGender != null) {
            switch (seekGender) {
                case "MALE":
                    textViewCheckedSearchingMan.changeState();
                    textViewCheckedSearchingMan.setState(true);
                    break;
                case "FEMALE":
                    textViewCheckedSearchingWoman.changeState();
                    textViewCheckedSearchingWoman.setState(true);
                    break;
                default:
                    textViewCheckedSearchingBoth.changeState();
                    textViewCheckedSearchingBoth.setState(true);
                    break;
            }
        }

        String siteType = profileData.getSiteType();
        if(siteType != null) {
            // The site type is first mapped to a selector: "REAL" gives 0, "VIRTUAL" gives 1, and
            // anything else keeps -1 and selects the third option. Each branch explicitly clears
            // the other two options.
            int selector = -1;
            switch (siteType) {
                case "REAL":
                    selector = 0;
                    break;
                case "VIRTUAL":
                    selector = 1;
                    break;
                default:
                    break;
            }

            switch (selector) {
                case 0:
                    textViewSiteTypeOne.changeState();
                    textViewSiteTypeOne.setState(true);
                    textViewSiteTypeTwo.setState(false);
                    textViewSiteTypeBoth.setState(false);
                    break;
                case 1:
                    textViewSiteTypeOne.setState(false);
                    textViewSiteTypeTwo.changeState();
                    textViewSiteTypeTwo.setState(true);
                    textViewSiteTypeBoth.setState(false);
                    break;
                default:
                    textViewSiteTypeOne.setState(false);
                    textViewSiteTypeTwo.setState(false);
                    textViewSiteTypeBoth.changeState();
                    textViewSiteTypeBoth.setState(true);
                    break;
            }
        }


    }

    /**
     * Own gender is a two-way choice, and the other option is cleared only if the tapped one
     * reports checked afterwards. Sought gender is a three-way choice that always clears the other
     * two.
     */
    @OnClick({R.id.textViewChecked, R.id.textViewChecked2, R.id.textViewChecked3, R.id.textViewChecked4, R.id.textViewChecked5})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.textViewChecked:
                textViewCheckedIamMan.setState(true);
                if (textViewCheckedIamMan.isChecked()) {
                    textViewCheckedIamWoman.setState(false);
                }
                break;
            case R.id.textViewChecked2:
                textViewCheckedIamWoman.setState(true);
                if (textViewCheckedIamWoman.isChecked()) {
                    textViewCheckedIamMan.setState(false);
                }
                break;
            case R.id.textViewChecked3:
                textViewCheckedSearchingMan.setState(true);
                textViewCheckedSearchingWoman.setState(false);
                textViewCheckedSearchingBoth.setState(false);
                break;
            case R.id.textViewChecked4:
                textViewCheckedSearchingWoman.setState(true);
                textViewCheckedSearchingMan.setState(false);
                textViewCheckedSearchingBoth.setState(false);
                break;
            case R.id.textViewChecked5:
                textViewCheckedSearchingBoth.setState(true);
                textViewCheckedSearchingWoman.setState(false);
                textViewCheckedSearchingMan.setState(false);
                break;
        }
    }

    @OnClick({R.id.siteTypeOption1, R.id.siteTypeOption2, R.id.siteTypeOption3})
    public void onSiteTypeClick(View view) {

        // Taps are ignored until permission is granted. After a denial, the forced second option
        // therefore cannot be changed.
        if(locationPermissionGranted) {
            switch (view.getId()) {
                case R.id.siteTypeOption1:
                    textViewSiteTypeOne.setState(true);
                    textViewSiteTypeTwo.setState(false);
                    textViewSiteTypeBoth.setState(false);
                    break;
                case R.id.siteTypeOption2:
                    textViewSiteTypeTwo.setState(true);
                    textViewSiteTypeOne.setState(false);
                    textViewSiteTypeBoth.setState(false);
                    break;
                case R.id.siteTypeOption3:
                    textViewSiteTypeBoth.setState(true);
                    textViewSiteTypeOne.setState(false);
                    textViewSiteTypeTwo.setState(false);
                    break;
            }
        }

    }

    @OnClick(R.id.buttonNextStep)
    public void onClickEditProfileDoneButton() {

        // Validation checks own gender first, then sought gender. A failing group's options spin
        // 360 degrees over 700 ms, a toast is shown and nothing is saved.
        if (!textViewCheckedIamMan.isChecked() && !textViewCheckedIamWoman.isChecked()) {
            textViewCheckedIamMan.animate().rotationXBy(360).setDuration(700);
            textViewCheckedIamWoman.animate().rotationXBy(360).setDuration(700);
            Toast.makeText(getApplicationContext(), R.string.alertFromGender, Toast.LENGTH_SHORT).show();

        } else if (!textViewCheckedSearchingMan.isChecked() && !textViewCheckedSearchingWoman.isChecked() && !textViewCheckedSearchingBoth.isChecked()) {
            textViewCheckedSearchingMan.animate().rotationXBy(360).setDuration(700);
            textViewCheckedSearchingWoman.animate().rotationXBy(360).setDuration(700);
            textViewCheckedSearchingBoth.animate().rotationXBy(360).setDuration(700);
            Toast.makeText(getApplicationContext(), R.string.alertFromSeekGender, Toast.LENGTH_SHORT).show();

        } else {

            // The site type needs no validation, because getSiteTypeSelection falls back to
            // "BOTH".
            profileData.setSiteType(getSiteTypeSelection());
            // The validation above guarantees one own-gender option is checked, so "FEMALE" here
            // means the woman option was chosen.
            profileData.setGender(textViewCheckedIamMan.isChecked() ? "MALE" : "FEMALE");
            profileData.setSeekGender(getSeekGenderSelection());

            profileData.update();

            if(isEdition) {
                EventLogger.logEvent(this, "edit_preferences", "done");
                submitProfile();
            }
            else {
                EventLogger.logEvent(this, "step_two", "done");
                callActivity(ProfileRegistrationStepThreeActivity.class);
            }

        }
    }

    private String getSeekGenderSelection() {
        // Checks man, then woman, and otherwise returns "BOTH". The validation in
        // onClickEditProfileDoneButton ensures one of the three options is actually checked.
        return textViewCheckedSearchingMan.isChecked() ? "MALE" : (textViewCheckedSearchingWoman.isChecked() ? "FEMALE" : "BOTH");
    }
    private String getSiteTypeSelection() {
        // "VIRTUAL" is checked before "REAL", so after a permission denial, with the second option
        // forced, "VIRTUAL" is what gets saved.
        return textViewSiteTypeTwo.isChecked() ? "VIRTUAL" : (textViewSiteTypeOne.isChecked() ? "REAL" : "BOTH");
    }

    @Override
    public void executeOnPermissionSuccess(int requestCode) {
        // A default is applied only when no site type was saved; a restored choice is left as is.
        String siteType = profileData.getSiteType();
        if(siteType == null) {
            textViewSiteTypeOne.setState(false);
            textViewSiteTypeTwo.setState(false);
            textViewSiteTypeBoth.changeState();
            textViewSiteTypeBoth.setState(true);
        }
        locationPermissionGranted = true;
    }

    @Override
    public void executeOnPermissionDenied(int requestCode) {
        // locationPermissionGranted stays false here, so the dimmed options remain unselectable
        // and the second option stays chosen.
        textViewSiteTypeOne.setState(false);
        textViewSiteTypeTwo.changeState();
        textViewSiteTypeTwo.setState(true);
        textViewSiteTypeBoth.setState(false);
        textViewSiteTypeOne.setAlpha(0.5f);
        textViewSiteTypeBoth.setAlpha(0.5f);
    }
}
