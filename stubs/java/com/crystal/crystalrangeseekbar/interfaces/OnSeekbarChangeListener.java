// Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
