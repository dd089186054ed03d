/*
 * Changes the exchange submit button's background as the code is typed, matching the 6-character
 * minimum that the submit listener enforces.
 */
package com.eltalin.xys.controller.mall;

import android.text.Editable;
import android.text.TextWatcher;

import com.xys.xys.R;

class ExchangeCodeTextWatcher implements TextWatcher {
    final ExchangeCodeActivity activity;

    ExchangeCodeTextWatcher(ExchangeCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is checked on every change, so deleting back to 5 characters turns the button gray
        // again. Only the background changes here.
        if (s.length() >= 6) {
            activity.submitButton.setBackgroundResource(R.drawable.border_pink_click);
        } else {
            activity.submitButton.setBackgroundResource(R.drawable.button_gray);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
