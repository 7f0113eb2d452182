// Stand-in for the XUtil library (com.xuexiang.xutil.XUtil): runs a task on the main thread.
// Written from util/view/SmsCodeView.
package com.xuexiang.xutil;

import android.os.Handler;
import android.os.Looper;

public final class XUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XUtil() {
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
