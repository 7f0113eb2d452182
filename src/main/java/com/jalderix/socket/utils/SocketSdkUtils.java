package com.jalderix.socket.utils;

import android.util.Log;

import com.jalderix.socket.client.SocketConfig;

public final class SocketSdkUtils {
    private static final String TAG = "SocketSdk";

    /**
     * Logs only when SocketConfig is in debug mode.
     */
    public static void log(String msg) {
        if (SocketConfig.instance().isDebug()) {
            Log.d(TAG, msg);
        }
    }

    private SocketSdkUtils() {
    }
}
