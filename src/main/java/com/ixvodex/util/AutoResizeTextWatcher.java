package com.ixvodex.util;

import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class AutoResizeTextWatcher implements TextWatcher {

    View container;
    TextView textView;
    int previousLineCount = 0;
    int originalHeight = 0;

    public AutoResizeTextWatcher(ConstraintLayout container, TextView textView) {
        this.container = container;
        this.textView = textView;
        // Height at construction. It is restored when the text drops back to a single line.
        originalHeight = container.getLayoutParams().height;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        int lineCount = textView.getLineCount();
        // Only line counts 3 to 5 rescale, from the current height, not the original. Example: 100
        // px grows to 130 px. Shrinking then gives round(0.7 × 130) = 91 px, not 100 px.
        if (previousLineCount != lineCount && lineCount > 2 && lineCount < 6) {
            float scale = previousLineCount <= lineCount ? 1.3f : .7f;

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            layoutParams.height = Math.round(scale * layoutParams.height);
            container.setLayoutParams(layoutParams);
        } else if (previousLineCount != lineCount && lineCount == 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            layoutParams.height = originalHeight;
            container.setLayoutParams(layoutParams);
        }
        // Updated even when nothing was resized, so going from 2 to 3 lines counts as growth.
        previousLineCount = lineCount;
    }
}
