/*
 * Stores the chosen EnvironmentType by its constant name and reads it back through a lazily
 * created singleton. DEFAULT and PRODUCT name the same configuration file, so the two differ only
 * in the stored name.
 */
package com.zenvano.sfdriver.util.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvano.sfdriver.util.XUtil;

/**
 * 描述：环境配置管理。保存所选环境（重启后生效），PropertyUtils 按它打开 assets/&lt;configType&gt;.properties。
 * The choice is kept in its own preferences file, so clearing the session (SpUtil.removeAll) keeps it.
 */
public class ConfigManager {

    /**
     * 环境类型，configType 为 assets 里配置文件的名字
     */
    public enum EnvironmentType {
        DEV("config"),
        PRE("pre"),
        PRODUCT("product"),
        CUSTOM("custom"),
        /**
         * 未选择过环境时使用，即正式环境的配置文件
         */
        DEFAULT("product");

        public final String configType;

        EnvironmentType(String configType) {
            this.configType = configType;
        }
    }

    private static final String PREFS_NAME = "config_env";
    private static final String KEY_APP_ENV = "appEnv";
    /**
     * volatile lets the double-checked locking in getDefault hand other threads a fully built
     * instance.
     */
    private static volatile ConfigManager sDefault;

    public static ConfigManager getDefault() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (sDefault == null) {
            synchronized (ConfigManager.class) {
                if (sDefault == null) {
                    sDefault = new ConfigManager();
                }
            }
        }
        return sDefault;
    }

    /**
     * 获取保存的环境，未保存时为 DEFAULT
     */
    public EnvironmentType getAppEnv() {
        // valueOf throws IllegalArgumentException if the stored text matches no constant. When
        // nothing has been saved, the name of DEFAULT is read instead.
        return EnvironmentType.valueOf(prefs().getString(KEY_APP_ENV, EnvironmentType.DEFAULT.name()));
    }

    /**
     * 保存环境，重启后生效
     */
    public void saveAppEnv(EnvironmentType environmentType) {
        // apply updates memory at once, so getAppEnv sees the new value right away, and writes to
        // disk in the background.
        prefs().edit().putString(KEY_APP_ENV, environmentType.name()).apply();
    }

    private SharedPreferences prefs() {
        // The Context comes from XUtil.getApplication() rather than from the caller, which is why
        // getDefault takes no arguments.
        return XUtil.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
