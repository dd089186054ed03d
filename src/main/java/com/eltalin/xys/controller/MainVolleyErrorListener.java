/*
 * Error listener for the main screen's Volley requests; a failed request produces no visible
 * effect here.
 */
package com.eltalin.xys.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainVolleyErrorListener implements Response.ErrorListener {

	final MainActivity activity;

	MainVolleyErrorListener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
