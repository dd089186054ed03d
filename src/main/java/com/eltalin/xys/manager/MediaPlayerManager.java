/*
 * Keeps one MediaPlayer at a time. play releases the old one, builds a new one for a raw resource
 * and prepares it in the background; the listener's startPlay runs when it is ready and must start
 * it itself.
 */
package com.eltalin.xys.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays one sound at a time. The listener is handed the prepared player to start it, and the
 * player again when it completes.
 */
public class MediaPlayerManager {

    public interface MediaPlayerListener {
        void startPlay(MediaPlayer player);

        void completePlay(MediaPlayer player);
    }

    private static final MediaPlayerManager instance = new MediaPlayerManager();
    private MediaPlayer current;

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    public void play(Context context, int rawId, MediaPlayerListener listener) {
        stop();
        MediaPlayer player = new MediaPlayer();
        current = player;
        player.setOnPreparedListener(listener::startPlay);
        player.setOnCompletionListener(listener::completePlay);
        try {
            // An android.resource URI of package name and resource id points the player at a file
            // in res/raw.
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId));
            player.prepareAsync();
        } catch (IOException e) {
            // On failure the listener is never called, and release also clears current.
            release(player);
        }
    }

    /**
     * Stops and releases the sound that is playing, if any.
     */
    public void stop() {
        release(current);
    }

    public void release(MediaPlayer player) {
        if (player != null) {
            player.release();
            // Releasing a player other than the current one leaves current alone, so an old
            // player's release can't drop the new one.
            if (player == current) {
                current = null;
            }
        }
    }
}
