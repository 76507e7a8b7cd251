/*
 * Rewrites an EditText's text as the user types. On each change, the injected TextFormatterHelper
 * strips the text to digits and lays them into the mask, the result is written back, and the
 * cursor is put back at the same distance from the end. setEditText and setMask must be called
 * first, since onTextChanged uses both.
 */
package com.ixvodex.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskTextWatcher implements TextWatcher {
    TextFormatterHelper textFormatterHelper;
    private String mask;
    private EditText editText;
    private boolean excluding = false;

    MaskTextWatcher() {}

    public void setMask(String mask){

        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // excluding is true when the edit only deletes characters. In that case onTextChanged
        // keeps the text as left instead of applying the mask again.
        excluding =  (after == 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Detached while the text is replaced so that setText does not call this method again; it
        // is attached again at the end.
        editText.removeTextChangedListener(this);

        // Counts the characters after the edited range. For example, typing "3" at the end of "12"
        // gives 3 - 1 - 2 = 0, so with the height mask the cursor lands at the end of "1,23m".
        int notMaskedCharLen = s.length() - count - start;

        String plainText = textFormatterHelper.removeMask(s.toString());
        String maskedText = "";
        if(!excluding){

            maskedText = textFormatterHelper.addMask(mask, plainText);
        }else{
            maskedText = s.toString();
        }

        editText.setText(maskedText);

        int cursorPosition = maskedText.length() - notMaskedCharLen;

        editText.setSelection(cursorPosition);
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
 }
