// Stand-in for the ImageSelector library's ImageUtil: not served by any registry.
package com.donkingliang.imageselector.utils;

import android.graphics.Bitmap;

public class ImageUtil {

    /** Scales the bitmap, keeping its aspect ratio, to fit inside width x height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
