/*
 * Handles the scan-finished message whatever its code. It closes the progress dialog, binds the
 * folder holding the most images, then builds the folder popup.
 */
package com.eltalin.xys.controller;

import android.os.Handler;
import android.os.Message;

class PhotoLoaderHandler extends Handler {

	final PhotoLoaderActivity activity;

	PhotoLoaderHandler(PhotoLoaderActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// 为View绑定数据
		activity.bindData(activity.maxPicAlbum);
		// 初始化展示文件夹的popupWindw
		activity.initPopupWindow();
	}

}
