/*
 * Binds step three's distance seek bar, age range bar and three labels into the activity, and
 * routes the next button's clicks to onClickEditProfileDoneButton through a debouncing listener.
 * unbind nulls those five activity fields and detaches the listener from the single view this
 * binding keeps.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.ixvodex.R;

public class ProfileRegistrationStepThreeActivity_ViewBinding<T extends ProfileRegistrationStepThreeActivity> extends BaseRegistrationActivity_ViewBinding<T> {
    private View buttonNextStepView;

    public ProfileRegistrationStepThreeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekbar'", CrystalSeekbar.class);
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", CrystalRangeSeekbar.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'distanceTextView'", TextView.class);
        target.minAgeTextView = Utils.findRequiredViewAsType(source, R.id.minAge, "field 'minAgeTextView'", TextView.class);
        target.maxAgeTextView = Utils.findRequiredViewAsType(source, R.id.maxAge, "field 'maxAgeTextView'", TextView.class);
        // The next button has no activity field, so it is held privately only to detach its
        // listener in unbind.
        View view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickEditProfileDoneButton'");
        buttonNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickEditProfileDoneButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind, so the nulling below always reaches
        // the activity.
        T target = this.target;

        super.unbind();

        target.seekbar = null;
        target.rangeBar = null;
        target.distanceTextView = null;
        target.minAgeTextView = null;
        target.maxAgeTextView = null;

        this.buttonNextStepView.setOnClickListener(null);
        this.buttonNextStepView = null;
    }
}
