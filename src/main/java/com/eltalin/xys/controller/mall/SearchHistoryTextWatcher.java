/*
 * Shows the search screen's clear button while the field holds any text, and sets it to GONE when
 * the field is empty.
 */
package com.eltalin.xys.controller.mall;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchHistoryTextWatcher implements TextWatcher {
final MallSearchHistoryActivity activity;
SearchHistoryTextWatcher(MallSearchHistoryActivity activity) {
    this.activity = activity;
}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the full text after the change, so deleting the last character hides the button at
		// once.
		if (s.length() >= 1) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
		}
	}
}
