/*
 * setPhotos drops any earlier thumbnails and adds one 60 dp square, center-cropped ImageView per
 * album entry, with 5 dp after each. Each view loads the thumbnail address but carries the full
 * file path as its tag. All thumbnails share the caller's click listener, which can read the
 * clicked view's tag to tell which photo was tapped.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.eltalin.xys.model.entry.AlbumList;
import com.eltalin.xys.util.ScreenUtil;

import java.util.List;

import app.image.ImageLoader;

/**
 * A row of album thumbnails; each is tagged with its photo's address and reports taps to the
 * given listener.
 */
public class MyCenterPhotoView extends LinearLayout {

    public MyCenterPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotos(List<AlbumList> photos, OnClickListener listener) {
        removeAllViews();
        int side = ScreenUtil.dp2px(60);
        for (AlbumList photo : photos) {
            ImageView image = new ImageView(getContext());
            LayoutParams params = new LayoutParams(side, side);
            params.rightMargin = ScreenUtil.dp2px(5);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag is the file path, not the thumbnail path loaded below, so a click handler
            // gets the full picture's address.
            image.setTag(photo.getFilePath());
            image.setOnClickListener(listener);
            addView(image, params);
            ImageLoader.getInstance().loadImage(Glide.with(getContext()), image, photo.getThumbPath());
        }
    }
}
