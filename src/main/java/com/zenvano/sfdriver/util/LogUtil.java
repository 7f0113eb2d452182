/*
 * Wraps android.util.Log behind one static switch, so that d, i and e print only after
 * setIsLog(true) has been called.
 */
package com.zenvano.sfdriver.util;

import android.util.Log;

/**
 * 日志开关由配置 isShowLog 决定（BaseApplication 启动时调用 setIsLog），关闭时不输出。
 */
public class LogUtil {

    private static final String TAG = "sfdriver";
    /**
     * The switch starts as false, so anything logged before setIsLog runs is dropped.
     */
    private static boolean isLog = false;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            // String.valueOf makes a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * Uses the shared tag "sfdriver" when the caller gives no tag.
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
