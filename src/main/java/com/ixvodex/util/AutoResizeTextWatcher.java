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
        // Height at construction. It is restored when the text drops back to one or two lines.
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
        // Line counts 3 to 5 multiply the current height by 1.3 when the count grows and divide it
        // by 1.3 when it shrinks: 100 px grows to 130 px and shrinks back to 100 px. One or two
        // lines restore the original height.
        if (previousLineCount != lineCount && lineCount > 2 && lineCount < 6) {
            float scale = previousLineCount <= lineCount ? 1.3f : 1 / 1.3f;

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            layoutParams.height = Math.round(scale * layoutParams.height);
            container.setLayoutParams(layoutParams);
        } else if (previousLineCount != lineCount && lineCount < 3) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            layoutParams.height = originalHeight;
            container.setLayoutParams(layoutParams);
        }
        // Updated even when nothing was resized, so going from 2 to 3 lines counts as growth.
        previousLineCount = lineCount;
    }
}
