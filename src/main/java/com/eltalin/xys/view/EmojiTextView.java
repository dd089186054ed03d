/*
 * Every text set on the view is scanned for bracketed emoji names. Each name that matches a
 * drawable of the app's own package is covered by a DrawableSpan sized to the text size. Names
 * with no such drawable stay as plain text.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that shows each emoji written as its name in brackets ("[emoji_1]") as its picture.
 */
public class EmojiTextView extends TextView {

    private static final Pattern EMOJI = Pattern.compile("\\[(emoji_\\d+)]");

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes empty text, so the matcher always has input.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = EMOJI.matcher(spannable);
        while (matcher.find()) {
            // getIdentifier returns 0 for an unknown name, and the check below then leaves that
            // token as text.
            int id = getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            if (id != 0) {
                Drawable drawable = getResources().getDrawable(id);
                // The picture is a square as wide as the text size: 42 px text gives a 42 by 42
                // picture, in line with the letters.
                drawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
                // The span covers the whole token, brackets included: in "hi[emoji_3]" it runs
                // from 2 to 11.
                spannable.setSpan(new DrawableSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, type);
    }
}
