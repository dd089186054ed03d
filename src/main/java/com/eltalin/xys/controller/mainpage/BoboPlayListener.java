/*
 * Answers a show's play request by having the held fragment start a view intent on the parsed
 * link, typed as any video, so a video app opens it.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.net.Uri;

import com.eltalin.xys.adapter.mall.BoboShowAdapter;

/**
 * Plays a show's video in the device's own player.
 */
class BoboPlayListener implements BoboShowAdapter.BoboPlayListener {
    final MallMainFragment fragment;

    BoboPlayListener(MallMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBoboPlay(String link) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), "video/*"));
    }
}
