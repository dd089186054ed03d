/*
 * Media player callbacks for the guide screen: startPlay starts the player, and on completion the
 * player is released through the manager's singleton.
 */
package com.eltalin.xys.controller;

import android.media.MediaPlayer;

import com.eltalin.xys.manager.MediaPlayerManager;

class GuidePlayerListener implements MediaPlayerManager.MediaPlayerListener {

	final GuideActivity activity;

	GuidePlayerListener(GuideActivity act) {
		activity = act;
	}

	@Override
	public void completePlay(MediaPlayer player) {
		MediaPlayerManager.getInstance().release(player);
	}

	@Override
	public void startPlay(MediaPlayer player) {
		player.start();

	}

}
