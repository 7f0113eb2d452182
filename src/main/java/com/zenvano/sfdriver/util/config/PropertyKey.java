/*
 * Lists the keys that PropertyUtils reads from the environment .properties files; the
 * source-retention annotation type serves only to hold these string constants.
 */
package com.zenvano.sfdriver.util.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：配置文件里的 key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PropertyKey {
    /**
     * 指定环境的名字 key
     */
    String NAME_ENV = "name";
    /**
     * 域名 key
     */
    String BASE_URL = "api.base.url";
    /**
     * 备用域名 key（网络异常时切换）
     */
    String BACKUP_URL = "api.backup.url";

    /**
     * Read by PropertyUtils.getApiMqttUrl.
     */
    String MQTT_URL = "api.mqtt.url";
    /**
     * 是否打印日志 key
     */
    String IS_SHOW_LOG = "isShowLog";
    /**
     * 是否使用正式环境 key
     */
    String IS_PRODUCT = "isProduct";
    /**
     * 是否是 json
     */
    String IS_JSON = "isJSON";

    /**
     * Read by PropertyUtils.getSocketKey and shown as the second socket entry on the environment
     * screen.
     */
    String URL_GET_PRIVATE_KEY = "api.socket_key.url";

    /**
     * Read by PropertyUtils.getSocketAddress and shown as the first socket entry on the
     * environment screen.
     */
    String URL_GET_SOCKET_ADDRESS = "api.socket_address.url";

    /**
     * 固定位置 key：纬度,经度,区划码,地址（定位服务不可达的环境用）
     */
    String FIXED_LOCATION = "location.fixed";

}
