/*
 * Step three of profile registration collects a maximum distance on a single seek bar and an age
 * range on a range bar, and shows each value in a text label. onCreate binds the views, installs
 * the distance listener and then restores the saved values into the bars. The done handler parses
 * the numbers back out of the labels rather than the bars, so the label text is what gets stored.
 * After profileData.update() it either submits the profile, when editing, or opens the summary
 * screen.
 */
package com.ixvodex.registration;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.ixvodex.R;
import com.ixvodex.util.EventLogger;

public class ProfileRegistrationStepThreeActivity extends BaseRegistrationActivity {

    /**
     * The unit suffix, read in onCreate. It is appended to the distance label and later stripped
     * from it before parsing.
     */
    String distanceUnit;

    @BindView(R.id.seekBar)
    CrystalSeekbar seekbar;

    @BindView(R.id.rangeBar)
    CrystalRangeSeekbar rangeBar;

    @BindView(R.id.textView20)
    TextView distanceTextView;

    @BindView(R.id.minAge)
    TextView minAgeTextView;
    @BindView(R.id.maxAge)
    TextView maxAgeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_three);

        ButterKnife.bind(this);

        distanceUnit = getString(R.string.distanceMetric);

            seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                @Override
                public void valueChanged(Number value) {
                    // The label shows the bar value minus one, except for 0 and 1, which are shown
                    // unchanged. For example, bar 11 shows 10 and bar 1 shows 1.
                    Number toDisplay = value.intValue();
                    if (value.intValue() > 1) {
                        toDisplay = value.intValue() - 1;
                    }
                    distanceTextView.setText(toDisplay + " " + distanceUnit);
                }
            });

            restoreSavedSettings();
    }

    private void restoreSavedSettings() {

        // Restores saved settings. A null or zero value leaves that control at its layout default.
        // The label shows one less than the bar, so the bar goes one above the stored distance.
        Integer maxDistance = profileData.getMaxDistance();
        if (maxDistance != null && maxDistance >0) {
            seekbar.setMinStartValue(maxDistance + 1).apply();
        }

        // The age labels change only through this listener, and onClickEditProfileDoneButton reads
        // them back as the stored ages.
        rangeBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> updateAgeTexts(minValue, maxValue));

        Integer minAgeSeek = profileData.getMinAgeSeek();
        if (minAgeSeek != null && minAgeSeek > 0) {
            rangeBar.setMinStartValue(minAgeSeek);
        }
        Integer maxAgeSeek = profileData.getMaxAgeSeek();
        if (maxAgeSeek != null && maxAgeSeek > 0) {
            rangeBar.setMaxStartValue(maxAgeSeek);
        }


        // A single apply commits whichever of the two restored start values were set.
        rangeBar.apply();
    }

    void updateAgeTexts(Number minValue, Number maxValue) {
        minAgeTextView.setText(String.valueOf(minValue.intValue()));
        maxAgeTextView.setText(String.valueOf(maxValue.intValue()));
    }

    @OnClick(R.id.buttonNextStep)
    public void onClickEditProfileDoneButton() {

        // The distance is recovered from the label by removing the unit and trimming. For example,
        // "10 " plus the unit becomes "10". parseInt throws NumberFormatException if what remains
        // is not an integer.
        String textWithUnit = distanceTextView.getText().toString();
        String distanceValue = textWithUnit.replace(distanceUnit, "");

        profileData.setMaxDistance(Integer.parseInt(distanceValue.trim()));
        profileData.setMinAgeSeek(Integer.parseInt(minAgeTextView.getText().toString()));
        profileData.setMaxAgeSeek(Integer.parseInt(maxAgeTextView.getText().toString()));

        profileData.update();

        // When editing, the profile is submitted straight away. Otherwise registration continues
        // to the summary step.
        if(isEdition) {
            EventLogger.logEvent(this, "edit_configs", "done");
            submitProfile();
        }else {
            EventLogger.logEvent(this, "step_three", "done");
            callActivity(ProfileRegistrationSummaryActivity.class);
        }

    }
}
