package com.zenvano.sfdriver.module.setting.user;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * insertImage(path) decodes the file with ImageDecoder, which Robolectric's legacy graphics can't
 * do from a file: here BitmapFactory decodes it and the bitmap overload inserts it as on a device.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
        return MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeFile(imagePath), name, description);
    }
}
