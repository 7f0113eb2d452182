/*
 * Loads one environment's key/value settings from an asset file into a shared static Properties
 * object and exposes getters for them. init must run first: it asks ConfigManager for the stored
 * environment, opens the asset named by that environment's configType plus .properties, and loads
 * it once. Every getter reads mProps with a default, so before a successful load they return an
 * empty string or false. environmentMap turns the loaded name back into an EnvironmentType for the
 * environment screen.
 */
package com.zenvano.sfdriver.util.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtils {

    /**
     * 日志 TAG
     */
    private static final String TAG = "PropertyUtils";
    /**
     * 配置信息
     */
    private static Properties mProps = new Properties();
    /**
     * 是否加载了配置信息的标志位
     */
    private static boolean mHasLoadProps = false;
    /**
     * 锁
     */
    private static final Object mLock = new Object();

    /**
     * Maps the file's name entry to an environment, for example name=pre gives PRE and name=config
     * gives DEV; any other or missing name gives DEFAULT.
     */
    public static ConfigManager.EnvironmentType environmentMap(){
        String name= getEnvironmentName();
        switch (name) {
            case "config":
                    return ConfigManager.EnvironmentType.DEV;
            case "pre":
                    return ConfigManager.EnvironmentType.PRE;
            case "product":
                    return ConfigManager.EnvironmentType.PRODUCT;
            case "custom":
                    return ConfigManager.EnvironmentType.CUSTOM;
            default:
                    return ConfigManager.EnvironmentType.DEFAULT;
            }
    }

    /**
     * 获取域名
     *
     * @return 域名
     */
    public static String getApiBaseUrl() {
        if (mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty(PropertyKey.BASE_URL, "");
    }

    public static String getApiBackupUrl() {
        return mProps.getProperty(PropertyKey.BACKUP_URL, "");
    }

    public static String getApiMqttUrl() {
        if (mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty(PropertyKey.MQTT_URL, "");
    }

    /**
     * 获取环境的名字
     *
     * @return 环境的名字
     */
    public static String getEnvironmentName() {
        return mProps.getProperty(PropertyKey.NAME_ENV, "");
    }

    /**
     * 获取 socket 地址
     *
     * @return socket 地址
     */
    public static String getSocketAddress() {
        if (mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty(PropertyKey.URL_GET_SOCKET_ADDRESS, "");
    }

    public static String getSocketKey() {
        if (mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty(PropertyKey.URL_GET_PRIVATE_KEY, "");
    }

    /**
     * 获取固定位置
     *
     * @return "纬度,经度,区划码,地址"，未配置时为空
     */
    public static String getFixedLocation() {
        return mProps.getProperty(PropertyKey.FIXED_LOCATION, "");
    }

    /**
     * 初始化配置信息
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Checked once outside the lock for a quick return and again inside, so two threads
        // calling init at the same time load the file only once.
        if (!mHasLoadProps) {
            synchronized (mLock) {
                if (!mHasLoadProps) {
                    try {
                        ConfigManager.EnvironmentType environmentType = ConfigManager.getDefault().getAppEnv();
                        // Each environment needs its own asset file named after its configType,
                        // since the name is built from it here.
                        InputStream in = context.getAssets().open(environmentType.configType + ".properties");
                        mProps.load(in);
                        // The flag is set only after load succeeds; if the asset is missing or
                        // unreadable the exception is swallowed, the flag stays false, and a later
                        // init call tries again.
                        mHasLoadProps = true;
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * 是否显示日志
     *
     * @return true: 显示日志
     */
    public static boolean isShowLog() {
        // Only the exact lower-case string true counts, so a missing key, TRUE or yes all give
        // false; isProduct and isJSON follow the same rule.
        return mProps.getProperty(PropertyKey.IS_SHOW_LOG, "false").equals("true");
    }

    /**
     * 是否是正式环境
     *
     * @return true:正式环境
     */
    public static boolean isProduct() {
        return mProps.getProperty(PropertyKey.IS_PRODUCT, "false").equals("true");
    }

    /**
     * 是否是 json
     *
     * @return true:json
     */
    public static boolean isJSON() {
        return mProps.getProperty(PropertyKey.IS_JSON, "false").equals("true");
    }
}
