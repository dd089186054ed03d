package com.eltalin.xys.controller.voicer;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The voice screen (written with the voice area).
 */
public class VoipActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VoipActivity.class));
    }
}
