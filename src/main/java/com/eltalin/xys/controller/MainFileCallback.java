/*
 * Passes each file picked in the file chooser straight to the main activity's file processor.
 */
package com.eltalin.xys.controller;

import com.eltalin.xys.helper.FileChooser;

import java.io.File;

class MainFileCallback implements FileChooser.FileSelectListener {

	final MainActivity activity;

	MainFileCallback(MainActivity act) {
		activity = act;
	}

	@Override
	public void onFileSelected(File file) {
		activity.fileProcessor.process(file);
	}

}
