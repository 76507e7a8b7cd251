package com.ixvodex.registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Height and weight choices of step one. The masks must be set before setView, because the value
 * lists are built there with them.
 */
public class ProfileMeasurePresenter {

    private String heightMask;
    private String weightMask;
    private List<String> heightValues;
    private List<String> weightValues;

    public void setHeightMask(String heightMask) {
        this.heightMask = heightMask;
    }

    public void setWeightMask(String weightMask) {
        this.weightMask = weightMask;
    }

    public String getHeightMask() {
        return heightMask;
    }

    public String getWeightMask() {
        return weightMask;
    }

    /**
     * Builds the lists and hands them to the view. The getters return these same instances, so a
     * seek bar position indexes the list the view was given.
     */
    public void setView(ProfileRegistrationStepOneActivity view) {
        heightValues = new ArrayList<>();
        // Whole centimetres avoid float steps: 140 to 220 gives "1.40 m" to "2.20 m" (the decimal
        // separator follows the default locale, as in the activity's restore).
        for (int centimeters = 140; centimeters <= 220; centimeters++) {
            heightValues.add(String.format("%.2f %s", centimeters / 100.0, heightMask));
        }

        // 40 to 139: no value's digits are a substring of another's, so the activity's substring
        // match on restore finds only the stored weight.
        weightValues = new ArrayList<>();
        for (int weight = 40; weight <= 139; weight++) {
            weightValues.add(String.format("%d %s", weight, weightMask));
        }

        view.loadHeightContent(getHeightValues());
        view.loadWeightContent(getWeightValues());
    }

    public List<String> getHeightValues() {
        return heightValues;
    }

    public List<String> getWeightValues() {
        return weightValues;
    }

    /**
     * E.g. removeMask("1.75 m", "m") gives "1.75".
     */
    public String removeMask(String text, String mask) {
        return text.replace(mask, "").trim();
    }
}
