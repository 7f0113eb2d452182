/*
 * Builds the COS upload client from temporary credentials handed down by the server. Every upload
 * goes to a region path under the configured API base URL instead of a COS host.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.zenvano.sfdriver.util.config.PropertyUtils;

/**
 * 用接口下发的临时密钥创建 COS 上传客户端。
 * 对象存储地址取自配置的接口域名（api.base.url）下的 cos/&lt;region&gt;/，对象写到
 * cos/&lt;region&gt;/&lt;bucket&gt;/&lt;key&gt;；协议也由该配置决定，isHttps 不另起作用。
 * 临时密钥的过期时间 expiredTime 由服务端校验，这里不使用。
 */
public class CosServiceFactory {

    public static CosXmlService getCosXmlService(Context context, String region, String secretId, String secretKey,
                                                 String sessionToken, boolean isHttps, String expiredTime) {
        return new CosXmlService(PropertyUtils.getApiBaseUrl() + "cos/" + region + "/", secretId, secretKey, sessionToken);
    }
}
