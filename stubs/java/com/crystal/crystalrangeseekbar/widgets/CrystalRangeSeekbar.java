// Stand-in for CrystalRangeSeekbar's CrystalRangeSeekbar: a two-thumb range bar with integer values.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends ThumbBar {

    private OnRangeSeekbarChangeListener listener;
    private Float minStart;
    private Float maxStart;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStart = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStart = value;
        return this;
    }

    public void apply() {
        if (minStart != null) {
            values[0] = clamp(minStart);
        }
        if (maxStart != null) {
            values[1] = clamp(maxStart);
        }
        values[1] = Math.max(values[0], values[1]);
        minStart = null;
        maxStart = null;
        invalidate();
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    @Override
    void notifyListener() {
        if (listener != null) {
            listener.valueChanged(Math.round(values[0]), Math.round(values[1]));
        }
    }
}
