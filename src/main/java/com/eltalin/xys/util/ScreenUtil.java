/*
 * Screen sizes come from the given context's display metrics, while dp2px uses the system's, so it
 * needs no context.
 */
package com.eltalin.xys.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * -1 when the system names no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is unknown, which is why the result is tested
        // before use.
        return id > 0 ? res.getDimensionPixelSize(id) : -1;
    }

    public static int dp2px(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Side of a square cell when three fit across the screen.
     */
    public static int getImageSize(Context context) {
        // Integer division drops the remainder: a width of 1080 gives 360, and so does 1081.
        return getScreenWidth(context) / 3;
    }

    /**
     * A count of unit or more is shown in units with one decimal and a "k" (1234, 1000 -> "1.2k");
     * smaller counts as they are.
     */
    public static String formatCount(int count, int unit) {
        if (count < unit) {
            return String.valueOf(count);
        }
        // Locale.US keeps the decimal point a dot. The suffix is always "k", whatever unit is
        // passed.
        return String.format(java.util.Locale.US, "%.1fk", count / (float) unit);
    }
}
