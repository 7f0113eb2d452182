/*
 * Wraps the default MMKV store behind static typed getters and setters. getInstance must run once
 * before any of them, because the shared mmkv field is assigned only in the private constructor.
 * Getters fall back to false, 0, an empty string, an empty set or null when a key is absent.
 */
package com.zenvano.sfdriver.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class SpUtil {

    private static MMKV mmkv;
    private static SpUtil mInstance;

    private SpUtil() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the inner
     * check keeps a second caller from constructing another one.
     */
    public static SpUtil getInstance() {
        if (mInstance == null) {
            synchronized (SpUtil.class) {
                if (mInstance == null) {
                    mInstance = new SpUtil();
                }
            }
        }
        return mInstance;
    }

    public static boolean containsKey(String key) {
        return mmkv.containsKey(key);
    }

    public static Boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public static Double getDouble(String key) {
        return mmkv.decodeDouble(key, 0);
    }

    public static Float getFloat(String key) {
        return mmkv.decodeFloat(key, 0);
    }

    public static Integer getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public static Long getLong(String key) {
        return mmkv.decodeLong(key, 0);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    /**
     * Unlike the one-argument form, returns the caller's fallback for an absent key.
     */
    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static Set<String> getStringSet(String key) {
        return mmkv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public static Parcelable getParcelable(String key) {
        return mmkv.decodeParcelable(key, null);
    }

    /**
     * Clears every key in the default store, not only keys written through this class.
     */
    public static void removeAll() {
        mmkv.clearAll();
    }

    public static void removeByKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Each setter casts its Object argument to the named type, so passing another type throws
     * ClassCastException before anything is written.
     */
    public static void setBoolean(String key, Object obj) {
        mmkv.encode(key, (Boolean) obj);
    }

    public static void setDouble(String key, Object obj) {
        mmkv.encode(key, (Double) obj);
    }

    public static void setFloat(String key, Object obj) {
        mmkv.encode(key, (Float) obj);
    }

    public static void setInt(String key, Object obj) {
        mmkv.encode(key, (Integer) obj);
    }

    public static void setLong(String key, Object obj) {
        mmkv.encode(key, (Long) obj);
    }

    public static void setString(String key, Object obj) {
        mmkv.encode(key, (String) obj);
    }

    public static void setStringSet(String key, Set<String> obj) {
        mmkv.encode(key, obj);
    }

    public static void setParcelable(String key, Parcelable obj) {
        mmkv.encode(key, obj);
    }

}
