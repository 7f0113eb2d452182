// Stand-in for the ImageSelector library's VersionUtils: not served by any registry.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    /** True from Android 10 (Q, API 29) on. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
