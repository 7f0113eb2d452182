/*
 * A thin wrapper over one named preferences file.
 */
package com.jalderix.socket.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The socket SDK's own preferences file.
 */
public final class SharedPrefsMgr {
    private static final String PREFS_NAME = "jalderix_socket";
    private final SharedPreferences prefs;

    public static SharedPrefsMgr getInstance(Context context) {
        // A new wrapper on each call; the preferences themselves are looked up by name.
        return new SharedPrefsMgr(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    private SharedPrefsMgr(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        // Gives "" for a key never stored.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a getString right
        // after sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
