/*
 * The constructor installs an outline that covers the view's own bounds with 6 dp corners and
 * turns on outline clipping, so everything the view draws is cut to that rounded shape.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.eltalin.xys.util.ScreenUtil;

/**
 * An image view whose picture is clipped to rounded corners.
 */
public class RoundedCornerImage extends ImageView {

    public RoundedCornerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline uses the view's width and height at the moment it is computed, not
                // any size fixed at construction.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dp2px(6));
            }
        });
        setClipToOutline(true);
    }
}
