/*
 * A Glide transformation that crops bitmaps to a circle using Glide's circleCrop. It has no state,
 * so every instance gives the same result and shares one cache identity.
 */
package com.zenvano.sfdriver.util.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 变换：把头像裁成圆形
 */
public class GlideRoundImage extends BitmapTransformation {

    /**
     * Only this string feeds the disk cache key and the hash code, so changing it makes images
     * cached earlier with this transformation miss.
     */
    private static final String ID = "com.zenvano.sfdriver.util.view.GlideRoundImage";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Every instance counts as equal because the transformation has no parameters; Glide's
        // memory cache relies on equals and hashCode matching the disk cache key.
        return o instanceof GlideRoundImage;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
