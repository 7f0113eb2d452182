// Stand-in for the Tencent COS client (com.tencent.cos.xml): not served by any registry, and the storage
// server can't be had. Holds where objects go (endpoint: scheme, host and port of a server that takes
// PUT <endpoint>/<bucket>/<key>) and the temporary credentials each request is signed with.
package com.tencent.cos.xml;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CosXmlService {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpUrl endpoint;
    private final String secretId, secretKey, sessionToken;

    public CosXmlService(String endpoint, String secretId, String secretKey, String sessionToken) {
        this.endpoint = HttpUrl.get(endpoint);
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    public OkHttpClient client() {
        return CLIENT;
    }

    public HttpUrl objectUrl(String bucket, String cosPath) {
        return endpoint.newBuilder().addPathSegment(bucket).addPathSegments(cosPath).build();
    }

    /**
     * Adds "Authorization: secretId:signature", the signature being Base64 HMAC-SHA1 with the secret
     * key over "METHOD encoded-path", and the session token in "x-cos-security-token".
     */
    public Request.Builder sign(Request.Builder request, String method, HttpUrl url) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal((method + " " + url.encodedPath()).getBytes(StandardCharsets.UTF_8));
            return request.header("Authorization", secretId + ":" + Base64.encodeToString(signature, Base64.NO_WRAP))
                    .header("x-cos-security-token", sessionToken);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
