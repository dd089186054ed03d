/*
 * This uses the application context, so it needs no activity; call it from the main thread.
 */
package com.eltalin.xys.util;

import android.widget.Toast;

import com.eltalin.xys.controller.CustomeApplication;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(CustomeApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
