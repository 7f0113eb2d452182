// Stand-in for the ImageCompressor library's file helpers: not served by any registry.
package com.donkingliang.imagecompressor.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Tells the media store that the file at path was added, changed or removed. */
    public static void refreshMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
