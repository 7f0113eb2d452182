// Stand-in for the vivo push SDK's logger: not served by any registry. Writes to the Android log.
package com.vivo.push.util;

import android.util.Log;

public final class Logger {

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
