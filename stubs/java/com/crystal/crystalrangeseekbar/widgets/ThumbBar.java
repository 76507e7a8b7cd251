// Shared track, thumbs and touch handling of the CrystalSeekbar and CrystalRangeSeekbar stand-ins.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class ThumbBar extends View {

    float minValue = 0;
    float maxValue = 100;
    /** Thumb values, integers in [minValue, maxValue], in ascending order. */
    final float[] values;
    private int dragged = -1;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ThumbBar(Context context, AttributeSet attrs, int thumbs) {
        super(context, attrs);
        // Only min_value and max_value are read, matched by attribute name, and an unparsable
        // value keeps the default; the library's other attributes, such as steps and colours, have
        // no effect here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("min_value".equals(attrs.getAttributeName(i))) {
                    minValue = parse(attrs.getAttributeValue(i), minValue);
                } else if ("max_value".equals(attrs.getAttributeName(i))) {
                    maxValue = parse(attrs.getAttributeValue(i), maxValue);
                }
            }
        }
        values = new float[thumbs];
        values[0] = clamp(minValue);
        if (thumbs > 1) {
            values[thumbs - 1] = clamp(maxValue);
        }
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    private static float parse(String text, float fallback) {
        try {
            return Float.parseFloat(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    abstract void notifyListener();

    /** Rounds v to an integer inside [minValue, maxValue]. */
    float clamp(float v) {
        return Math.round(Math.max(minValue, Math.min(maxValue, v)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float right() {
        return Math.max(left(), getWidth() - getPaddingRight() - radius);
    }

    private float xOf(float value) {
        float range = maxValue - minValue;
        return left() + (range == 0 ? 0 : (value - minValue) / range * (right() - left()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(0xFFE91E63);
        float start = values.length == 1 ? left() : xOf(values[0]);
        canvas.drawLine(start, y, xOf(values[values.length - 1]), y, paint);
        for (float value : values) {
            canvas.drawCircle(xOf(value), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = 0;
                for (int i = 1; i < values.length; i++) {
                    if (Math.abs(xOf(values[i]) - x) < Math.abs(xOf(values[dragged]) - x)) {
                        dragged = i;
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the thumb jumps to the touched point
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    float range = right() - left();
                    float v = clamp(minValue + (range == 0 ? 0 : (x - left()) / range) * (maxValue - minValue));
                    if (dragged > 0) v = Math.max(v, values[dragged - 1]);
                    if (dragged < values.length - 1) v = Math.min(v, values[dragged + 1]);
                    if (v != values[dragged]) {
                        values[dragged] = v;
                        invalidate();
                        notifyListener();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
