/*
 * Decoding takes two passes: the first reads only the picture's bounds, and the second decodes at
 * the sample size chosen from them.
 */
package com.eltalin.xys.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures from files.
 */
public class BitmapUtil {

    /**
     * The picture at path, scaled down by a power of two while it stays at least the given size;
     * null when it can't be read.
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still meets both sizes. For example,
        // 4000x3000 wanting 1000x700 goes 1, 2, 4 and stops before 8 (since 500 < 1000), so the
        // picture decodes at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
