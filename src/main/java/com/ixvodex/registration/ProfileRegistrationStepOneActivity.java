/*
 * First registration step: two seek bars choose height and weight from lists of masked strings,
 * and a text view beside each shows the current choice. onCreate passes the masks and this view to
 * the presenter. loadHeightContent and loadWeightContent then take the value lists and set each
 * bar's range and start position, from the stored profile or the middle. On done, the shown texts
 * are unmasked, parsed and saved into the profile. Edit mode then submits the profile to the
 * server; otherwise step two opens.
 */
package com.ixvodex.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.ixvodex.R;
import com.ixvodex.util.EventLogger;

import java.util.List;

import javax.inject.Inject;

public class ProfileRegistrationStepOneActivity extends BaseRegistrationActivity{

    @Inject ProfileMeasurePresenter presenter;

    @BindView(R.id.heightPicker)  CrystalSeekbar heightPicker;
    @BindView(R.id.heighText)  TextView heightText;

    @BindView(R.id.weightPicker)  CrystalSeekbar weightPicker;
    @BindView(R.id.weighText)  TextView weightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_registration_step_one);
        ButterKnife.bind(this);
        // Injects the presenter after binding, so it exists before the presenter calls below.
        getActivityComponent().inject(this);

        presenter.setHeightMask(getString(R.string.heightMask));
        presenter.setWeightMask(getString(R.string.weightMask));
        presenter.setView(this);
        // During first registration there is no earlier step, so only edit mode offers going back.
        if(!isEdition)
            backImageButton.setVisibility(View.GONE);
    }

    public void loadHeightContent(List<String> heightValues) {
        // Bar values are list indexes, so a list of 100 entries gives a range of 0 to 99.
        heightPicker.setMaxValue(heightValues.size() - 1);
        heightPicker.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                Integer position = number.intValue();
                // The label comes from the presenter's list, not the list passed in, so both must
                // hold the same entries.
                heightText.setText(presenter.getHeightValues().get(position));}
        });

        applyHeightSelection(heightValues);
    }

    public void loadWeightContent(List<String> weightValues) {
        weightPicker.setMaxValue(weightValues.size() - 1);
        weightPicker.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                Integer position = number.intValue();
                weightText.setText(presenter.getWeightValues().get(position));}
        });

        applyWeightSelection(weightValues);
    }

    private void applyHeightSelection(List<String> heightValues) {
        if(profileData.getHeight() != null && profileData.getHeight() > 0) {
            // Two decimals in the default locale, so a height of 1.8 becomes "1.80", or "1,80"
            // under a comma locale. The list entries must use the same form to match.
            String formatedHeight = String.format("%.2f", profileData.getHeight());
            int index = 0;
            // There is no break, so when several entries contain the text, the last one decides
            // the start position.
            for(String height : heightValues){
                if(height.contains(formatedHeight)) {
                    heightPicker.setMinStartValue(index).apply();
                }

                index++;
            }
        } else {
            // No stored height starts the bar in the middle; a maximum of 99 gives 49.5.
            heightPicker.setMinStartValue(heightPicker.getMaxValue() / 2.0F).apply();
        }
    }

    private void applyWeightSelection(List<String> weightValues){
        if(profileData.getWeight() != null && profileData.getWeight() > 0){
            // A weight of 70 becomes "70", which matches any entry containing those digits.
            String formatedWeight = String.format("%d", profileData.getWeight());
            int index = 0;
            for(String weight : weightValues){
                if(weight.contains(formatedWeight)) {
                    // The list ascends, so the first entry containing the number is the stored
                    // weight itself: 70 stops at "70", not at a later "170".
                    weightPicker.setMinStartValue(index).apply();
                    break;
                }

                index++;
            }
        } else {
            // No stored weight starts the bar in the middle, as with height.
            weightPicker.setMinStartValue(weightPicker.getMaxValue() / 2.0F).apply();
        }
    }

    @OnClick(R.id.buttonNextStep)
    public void onClickEditProfileDoneButton() {
        // Strips the mask and turns a decimal comma into a dot, so a remaining "1,75" parses as
        // 1.75. Any leftover non-numeric text makes parseDouble throw NumberFormatException.
        String heightUnmaskedValue = presenter.removeMask(heightText.getText().toString(), presenter.getHeightMask()).replace(",", ".");
        Double height = Double.parseDouble(heightUnmaskedValue);
        profileData.setHeight(height);

        String weightUnmaskedValue = presenter.removeMask(weightText.getText().toString(), presenter.getWeightMask()).replace(",", ".");
        // The unmasked weight must be a whole number; a decimal point makes parseInt throw.
        Integer weight = Integer.parseInt(weightUnmaskedValue);
        profileData.setWeight(weight);
        // A profile without an ID is inserted; an existing one is updated in place.
        if(profileData.getId() == null)
            profileData.save();
        else
            profileData.update();

        // Edit mode submits the profile, and the base class finishes the screen only when the
        // server accepts it. First registration moves on to step two instead.
        if(isEdition) {
            EventLogger.logEvent(this, "edit_basic_data", "done");
            submitProfile();
        } else {
            EventLogger.logEvent(this, "step_one", "done");
            callActivity(ProfileRegistrationStepTwoActivity.class);
        }
    }
}
