package com.eltalin.xys.controller;

import com.b.a.r;
import com.b.a.w;

class MainVolleyErrorListener implements r.b_2 {

	final MainActivity activity;

	MainVolleyErrorListener(MainActivity act) {
		activity = act;
	}

	/**
	 * Request errors are ignored and nothing is shown on failure.
	 */
	@Override
	public void a(w error) {

	}

}
