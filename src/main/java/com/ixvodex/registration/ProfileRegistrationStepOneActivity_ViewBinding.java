/*
 * Wires step one's screen: the constructor fills the activity's picker and label fields from the
 * inflated view and hooks up the next button, and unbind undoes this after the base binding's own
 * unbind.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.ixvodex.R;

/**
 * Binds the height and weight bars with their labels, and the next button.
 */
public class ProfileRegistrationStepOneActivity_ViewBinding<T extends ProfileRegistrationStepOneActivity> extends BaseRegistrationActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can clear the button's listener; the activity gets no field for it.
     */
    private View buttonNextStepView;

    public ProfileRegistrationStepOneActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup fails at once if the id is missing or the view has another type; the string
        // names the field in that error.
        target.heightPicker = Utils.findRequiredViewAsType(source, R.id.heightPicker, "field 'heightPicker'", CrystalSeekbar.class);
        target.heightText = Utils.findRequiredViewAsType(source, R.id.heighText, "field 'heightText'", TextView.class);
        target.weightPicker = Utils.findRequiredViewAsType(source, R.id.weightPicker, "field 'weightPicker'", CrystalSeekbar.class);
        target.weightText = Utils.findRequiredViewAsType(source, R.id.weighText, "field 'weightText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickEditProfileDoneButton'");
        buttonNextStepView = view;
        // The debouncing listener drops a tap that comes before the previous one is handled, so
        // one tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickEditProfileDoneButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, so the fields can still be cleared after super.unbind runs.
        T target = this.target;

        super.unbind();

        target.heightPicker = null;
        target.heightText = null;
        target.weightPicker = null;
        target.weightText = null;

        // Clearing the listener drops its hold on the target, so the button no longer reaches the
        // activity.
        this.buttonNextStepView.setOnClickListener(null);
        this.buttonNextStepView = null;
    }
}
