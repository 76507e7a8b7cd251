// Stand-in for CrystalRangeSeekbar's CrystalSeekbar: a one-thumb seek bar with integer values.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends ThumbBar {

    private OnSeekbarChangeListener listener;
    private Float startValue;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        values[0] = clamp(values[0]);
        invalidate();
        return this;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public CrystalSeekbar setMinStartValue(float value) {
        startValue = value;
        return this;
    }

    public void apply() {
        if (startValue != null) {
            values[0] = clamp(startValue);
            startValue = null;
        }
        invalidate();
        notifyListener();
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    @Override
    void notifyListener() {
        if (listener != null) {
            listener.valueChanged(Math.round(values[0]));
        }
    }
}
