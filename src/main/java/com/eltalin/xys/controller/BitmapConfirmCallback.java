/*
 * Handles the buttons of the dialog opened once the main screen's image loads. Confirm follows the
 * activity's ad link, passing its link type and address, and cancel does nothing.
 */
package com.eltalin.xys.controller;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class BitmapConfirmCallback implements BaseDialogFragment.DialogActionListener {

	final MainBitmapCallback holder;

	BitmapConfirmCallback(MainBitmapCallback callback) {
		holder = callback;
	}

	@Override
	public void confirm(String... args) {
		holder.activity.jumpToLink(
				holder.activity.adInfo.getLinkType(),
				holder.activity.adInfo.getLink());
	}

	@Override
	public void cancel(String... args) {

	}

}
