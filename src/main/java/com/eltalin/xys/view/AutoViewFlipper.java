/*
 * setImagesByUrl rebuilds one full-size ImageView child per banner, shows only the first, and
 * posts this view as its own Runnable. Each run hides the current child, shows the next one, tells
 * the listener and posts itself again, so current is the state shared between the timer and the
 * views. Pending callbacks are cleared on every rebuild and on detach, so no earlier timer acts on
 * children that have since been removed.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.model.entry.Banner;

import java.util.List;

import app.image.ImageLoader;

/**
 * Shows banner pictures one at a time and turns to the next every few seconds. A tap on a
 * picture reports this flipper and the picture's index.
 */
public class AutoViewFlipper extends FrameLayout implements View.OnClickListener, Runnable {

    private static final long FLIP_SPAN = 4000;
    private FlipListener listener;
    private int current;

    public AutoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlopTouchListener(FlipListener listener) {
        this.listener = listener;
    }

    public void setImagesByUrl(List<Banner> banners) {
        // Cancelling first means a rebuild never leaves two timers running, or a flip aimed at a
        // child index that no longer exists.
        removeCallbacks(this);
        removeAllViews();
        current = 0;
        if (banners == null) {
            return;
        }
        for (int i = 0; i < banners.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(this);
            image.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageLoader.getInstance().loadImage(Glide.with(getContext()), image, banners.get(i).getImgUrl());
        }
        // With zero or one banner there is nothing to flip, so no timer is posted and run never
        // works on an empty child list.
        if (getChildCount() > 1) {
            postDelayed(this, FLIP_SPAN);
        }
    }

    @Override
    public void run() {
        getChildAt(current).setVisibility(GONE);
        // This wraps around: with 3 banners, current 2 becomes (2 + 1) % 3 = 0.
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        if (listener != null) {
            listener.onFlip(current);
        }
        postDelayed(this, FLIP_SPAN);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The child index of the tapped picture equals its banner's index in the list given to
            // setImagesByUrl.
            listener.onItemClick(this, indexOfChild(v));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface FlipListener {
        void onFlip(int index);

        void onItemClick(View view, int index);
    }
}
