/*
 * Opens the image gallery when an album thumbnail is tapped, passing the fragment's shared album
 * list and the tapped view's String tag.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;

import com.eltalin.xys.controller.mine.ImageGalleryActivity;

class AlbumClickListener implements View.OnClickListener {

    private final MyCenterFragment fragment;

    AlbumClickListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View albumItem) {
        ImageGalleryActivity.startActivity(fragment.getActivity(), fragment.albumList, (String) albumItem.getTag(), true);
    }
}
