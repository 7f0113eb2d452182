/*
 * Installs a Printer on the main Looper that records the uptime when a message dispatch starts and
 * logs an error when the dispatch ends more than 500 ms later. Installing it replaces any Printer
 * already set on the main Looper.
 */
package com.zenvano.sfdriver.util.optimize.blockcanary;

import android.os.Looper;
import android.os.SystemClock;

import com.zenvano.sfdriver.util.LogUtil;

/**
 * 描述：主线程卡顿检测。主线程 Looper 分发每条消息前后都会打印日志，
 * 两次之间超过阈值即记为一次卡顿。
 */
public class BlockCanary {

    private static final String TAG = "BlockCanary";
    /**
     * 卡顿阈值（毫秒）
     */
    private static final long BLOCK_THRESHOLD_MILLIS = 500;

    /**
     * Only the main Looper's Printer touches this field, so it is read and written on the main
     * thread only.
     */
    private static long startMillis;

    public static void install() {
        Looper.getMainLooper().setMessageLogging(x -> {
            // ">>>>> Dispatching to ..." 开始分发，"<<<<< Finished to ..." 分发结束
            if (x.startsWith(">>>>>")) {
                startMillis = SystemClock.uptimeMillis();
            } else if (x.startsWith("<<<<<")) {
                long cost = SystemClock.uptimeMillis() - startMillis;
                // For example, a message that takes 620 ms is logged, while one that takes exactly
                // 500 ms is not.
                if (cost > BLOCK_THRESHOLD_MILLIS) {
                    LogUtil.e(TAG, "主线程卡顿 " + cost + "ms：" + x);
                }
            }
        });
    }
}
