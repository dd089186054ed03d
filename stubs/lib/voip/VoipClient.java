/*
 * Stand-in for the VoIP calling service, a device and outside service that can't be had here: a
 * call "connects" a second after it is placed and ends when hung up; no sound is sent or heard.
 * High quality is a mode that the call keeps.
 */
package voip;

import android.os.Handler;
import android.os.Looper;

public class VoipClient {

    public interface CallListener {
        void onConnected();

        void onEnded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallListener listener;
    private final Runnable connect = () -> listener.onConnected();
    private boolean highQuality;

    /** Calls the peer's number; the listener hears when the call connects and when it ends. */
    public void call(String peer, CallListener listener) {
        this.listener = listener;
        highQuality = false;
        handler.postDelayed(connect, 1000);
    }

    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
    }

    public boolean isHighQuality() {
        return highQuality;
    }

    public void hangUp() {
        handler.removeCallbacks(connect);
        listener.onEnded();
    }
}
