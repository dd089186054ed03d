/*
 * Index i of the array holds emoji_(i+1), so index 0 is emoji_1.
 */
package com.eltalin.xys.util;

import com.xys.xys.R;

/**
 * The emoji a post can carry.
 */
public class EmojiResources {

    private static final int[] EMOJI = {R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8};

    public static int[] getEmojiResIds() {
        // This returns the shared array, not a copy, so a write by any caller changes it for all.
        return EMOJI;
    }
}
