/*
 * Stand-in for the one-argument log helper that the app's code calls; it hands on to
 * android.util.Log.
 */
package org.litepal.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "xys";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
