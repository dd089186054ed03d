/*
 * It adds nothing to ImageSpan; it gives the span its own type, which EmojiTextView uses for each
 * emoji it replaces.
 */
package com.eltalin.xys.view;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws a drawable in place of the text it spans.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
