/*
 * A text view with a checked flag whose background switches between a checked and an unchecked
 * drawable. changeState flips the flag, while setState sets it to a given value. Both update the
 * flag and the background together, so the two stay in step.
 */
package com.ixvodex.util.ui;

import android.content.Context;
import android.support.v7.widget.TintContextWrapper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixvodex.R;

public class TextViewChecked extends AppCompatTextView {

    /**
     * Starts false, but no background is applied until changeState or setState is first called.
     */
    private Boolean isChecked = false;

    public TextViewChecked(Context context) {
        super(context);
    }

    public TextViewChecked(Context context, AttributeSet attrs, int defStyleAttr) {
        // Wraps the context with TintContextWrapper for AppCompat tinting; the two-argument
        // constructor also reaches here, using the default text view style.
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
    }

    public TextViewChecked(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public Boolean isChecked() {
        return isChecked;
    }

    public void changeState() {
        if (isChecked.equals(false)) {
            isChecked = true;
            setBackgroundResource(R.drawable.textview_checked);
        } else {
            isChecked = false;
            setBackgroundResource(R.drawable.textview_unchecked);
        }
    }

    public void setState(Boolean state) {
        // state must not be null, because it is unboxed in this test.
        if (state) {
            isChecked = true;
            setBackgroundResource(R.drawable.textview_checked);
        } else {
            isChecked = false;
            setBackgroundResource(R.drawable.textview_unchecked);
        }
    }
}
