package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

/**
 * The backend stand-in's endpoints for order and vehicle photo uploads, and the storage (COS) uploads.
 * Storage: user/public/getTmpSecret hands out temporary keys (kept in data.cosSecrets, valid 30 min);
 * PUT cos/{region}/{bucket}/{key} stores the bytes when the request is signed with a key that is known
 * and not expired (as the COS client stand-in signs), and GET at the same URL serves them back.
 */
final class UploadRoutes {

    /** Seconds a temporary storage key stays valid. */
    static final int KEY_SECONDS = 1800;
    /** Uploads of order photos ("凭照") a driver may make for one order item. */
    static final int DRIVER_PIC_UPLOADS = 3;

    private UploadRoutes() {
    }

    static void install(BackendServer backend) {
        Map<String, byte[]> objects = new ConcurrentHashMap<>();

        backend.route("user/public/getTmpSecret", request -> {
            backend.user(request);
            JsonObject key = new JsonObject();
            key.addProperty("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""));
            key.addProperty("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
            key.addProperty("sessionToken", UUID.randomUUID().toString());
            key.addProperty("expireTime", String.valueOf(System.currentTimeMillis() / 1000 + KEY_SECONDS));
            backend.table("cosSecrets").add(key.get("tmpSecretId").getAsString(), key);
            return key;
        });
        // object keys hold slashes: one route per depth
        String path = "cos/{region}/{bucket}";
        // An object key deeper than ten path segments matches none of these routes, so this stub
        // cannot store or serve it, whereas Tencent COS takes keys of any depth.
        for (int depth = 1; depth <= 10; depth++) {
            path += "/{k" + depth + "}";
            backend.route(path, request -> {
                if (request.method.equals("PUT")) {
                    String refused = checkSignature(backend, request);
                    if (refused != null) {
                        return new BackendServer.Raw(403, "text/plain; charset=utf-8", refused.getBytes(StandardCharsets.UTF_8));
                    }
                    objects.put(request.path, request.body);
                    // A successful PUT here answers with an empty body and no ETag header, while
                    // Tencent COS sends the object's ETag on a PUT Object.
                    return new BackendServer.Raw(200, "text/plain", new byte[0]);
                }
                byte[] object = objects.get(request.path);
                if (object == null) {
                    // Tencent COS reports errors such as NoSuchKey in an XML body; this stub sends
                    // only the error code as plain text, as it does for the 403 refusals above.
                    return new BackendServer.Raw(404, "text/plain; charset=utf-8", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                }
                // The content type is guessed from the key here, image/png for a .png key and
                // image/jpeg for anything else, while Tencent COS serves back the Content-Type
                // stored with the object at upload.
                return new BackendServer.Raw(200, request.path.matches("(?i).*\\.png") ? "image/png" : "image/jpeg", object);
            });
        }

        // J7 trailer photos and axle type, kept on the user
        backend.route("user/public/carHangInfo/query", request -> {
            JsonObject user = backend.user(request);
            JsonObject info = new JsonObject();
            synchronized (backend.data) {
                for (String field : new String[]{"carHangAuditResult", "carAxleType", "carHangCantUrl", "carHangPositiveUrl", "carHangTailUrl"}) {
                    if (user.has(field)) {
                        info.add(field, user.get(field));
                    }
                }
            }
            return info;
        });
        backend.route("user/public/carHangInfo/add", request -> {
            JsonObject user = backend.user(request);
            for (String field : new String[]{"carAxleType", "carHangCantUrl", "carHangPositiveUrl", "carHangTailUrl"}) {
                if (request.param(field) == null || request.param(field).isEmpty()) {
                    throw new BackendServer.ApiError(1, "请上传完整的车辆信息");
                }
            }
            synchronized (backend.data) {
                for (String field : new String[]{"carAxleType", "carHangCantUrl", "carHangPositiveUrl", "carHangTailUrl"}) {
                    user.addProperty(field, request.param(field));
                }
                user.addProperty("carHangAuditResult", 1);
            }
            return null;
        });
        backend.route("user/carType/list", request -> backend.data.get("carTwoTypes"));

        // J20 goods photos, kept on the order (the carrier check before it: OrderRoutes)
        backend.route("order/insert/goodsUrl", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderNo", request.param("orderNo"));
            if (request.param("carDirectionUrl") == null || request.param("hangDirectionUrl") == null) {
                throw new BackendServer.ApiError(1, "请上传车头和车尾照片");
            }
            synchronized (backend.data) {
                order.addProperty("carDirectionUrl", request.param("carDirectionUrl"));
                order.addProperty("hangDirectionUrl", request.param("hangDirectionUrl"));
                order.add("otherUrls", list(request, "otherUrl"));
                order.addProperty("currentPosition", request.param("currentPosition"));
                order.addProperty("isNoPhoto", 1);
            }
            return null;
        });
        backend.route("order/insert/unLoadingGoodsUrl", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderNo", request.param("orderNo"));
            if (list(request, "unloadingUrl").size() == 0) {
                throw new BackendServer.ApiError(1, "请上传卸货照片");
            }
            synchronized (backend.data) {
                order.add("driverUnloadingPhotoUrl", list(request, "unloadingUrl"));
                order.add("driverUnloadingOtherPhotoUrl", list(request, "otherUrl"));
                order.addProperty("unloadingCurrentPosition", request.param("currentPosition"));
                order.addProperty("isUnloadingPhoto", 1);
            }
            return null;
        });

        // J21 receipts: order.receipt holds the last upload, order.isUploadReceipt says there is one
        backend.route("order/selectReceipt", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderNo", request.param("orderNo"));
            synchronized (backend.data) {
                JsonObject receipt = order.has("receipt") ? order.getAsJsonObject("receipt").deepCopy() : new JsonObject();
                receipt.addProperty("orderNo", order.get("orderNo").getAsString());
                if (order.has("affirmReceipt")) {
                    receipt.addProperty("affirmReceipt", order.get("affirmReceipt").getAsString());
                }
                return receipt;
            }
        });
        backend.route("order/uploadReceipt", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderNo", request.param("orderNo"));
            if ("2".equals(order.has("affirmReceipt") ? order.get("affirmReceipt").getAsString() : null)) {
                throw new BackendServer.ApiError(1, "回单已确认，不能修改");
            }
            JsonObject receipt = new JsonObject();
            receipt.add("receiptUrls", list(request, "receiptUrls"));
            receipt.add("otherUrls", list(request, "otherUrls"));
            for (String field : new String[]{"currentPosition", "longitude", "latitude"}) {
                receipt.addProperty(field, request.param(field));
            }
            synchronized (backend.data) {
                order.add("receipt", receipt);
                order.addProperty("isUploadReceipt", 1);
            }
            return null;
        });

        // J22 other order photos: order.uploadLog, newest first, keyed by the order item
        backend.route("order/driver/getUploadLog/v2", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderItemNo", request.param("orderItemNo"));
            synchronized (backend.data) {
                return order.has("uploadLog") ? order.get("uploadLog").deepCopy() : new JsonArray();
            }
        });
        backend.route("order/getUploadDriverPicCount", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderItemNo", request.param("orderItemNo"));
            synchronized (backend.data) {
                return Math.max(0, DRIVER_PIC_UPLOADS - (order.has("uploadLog") ? order.getAsJsonArray("uploadLog").size() : 0));
            }
        });
        backend.route("order/driver/uploadPic", request -> {
            backend.user(request);
            JsonObject order = order(backend, "orderItemNo", request.param("orderItemNo"));
            JsonObject upload = new JsonObject();
            upload.addProperty("currentPosition", request.param("currentPosition"));
            upload.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            upload.add("picList", list(request, "picUrl"));
            JsonArray others = new JsonArray();
            if (request.json.getAsJsonObject().has("otherPicList")) {
                for (JsonElement other : request.json.getAsJsonObject().getAsJsonArray("otherPicList")) {
                    JsonObject entry = new JsonObject();
                    entry.add("type", other.getAsJsonObject().get("type"));
                    entry.add("picList", other.getAsJsonObject().get("picUrl"));
                    others.add(entry);
                }
            }
            upload.add("otherPicList", others);
            if (upload.getAsJsonArray("picList").size() + others.size() == 0) {
                throw new BackendServer.ApiError(1, "请上传照片");
            }
            synchronized (backend.data) {
                if (!order.has("uploadLog")) {
                    order.add("uploadLog", new JsonArray());
                }
                if (order.getAsJsonArray("uploadLog").size() >= DRIVER_PIC_UPLOADS) {
                    throw new BackendServer.ApiError(1, "上传次数已用完");
                }
                JsonArray log = new JsonArray();
                log.add(upload);
                log.addAll(order.getAsJsonArray("uploadLog"));
                order.add("uploadLog", log);
            }
            return null;
        });
    }

    /** The order whose field (orderNo or orderItemNo) has this value. */
    private static JsonObject order(BackendServer backend, String field, String value) {
        synchronized (backend.data) {
            for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
                JsonObject order = entry.getValue().getAsJsonObject();
                if (order.has(field) && order.get(field).getAsString().equals(value)) {
                    return order;
                }
            }
        }
        throw new BackendServer.ApiError(1, "订单不存在");
    }

    /** A JSON body's list field, empty when absent. */
    private static JsonArray list(BackendServer.Request request, String field) {
        JsonElement value = request.json.isJsonObject() ? request.json.getAsJsonObject().get(field) : null;
        return value != null && value.isJsonArray() ? value.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /**
     * Null when the PUT is signed as the COS client stand-in signs ("Authorization: secretId:Base64
     * HMAC-SHA1(secretKey, "PUT " + encoded path)", session token in x-cos-security-token) with a key
     * from getTmpSecret that has not expired; else why it is refused.
     */
    private static String checkSignature(BackendServer backend, BackendServer.Request request) throws Exception {
        // Tencent COS expects an Authorization header of q-sign-algorithm=sha1, q-ak, q-sign-time,
        // q-key-time, q-header-list, q-url-param-list and q-signature fields, signed with a key
        // derived from the key time. This stub accepts only the plain secretId:signature form over
        // "PUT " and the path, so a request signed as real COS signs is refused here as
        // InvalidAccessKeyId.
        String authorization = request.headers.getOrDefault("authorization", "");
        int colon = authorization.indexOf(':');
        JsonElement key = colon < 0 ? null : backend.table("cosSecrets").get(authorization.substring(0, colon));
        if (key == null) {
            return "InvalidAccessKeyId";
        }
        JsonObject secret = key.getAsJsonObject();
        if (Long.parseLong(secret.get("expireTime").getAsString()) * 1000 < System.currentTimeMillis()) {
            return "ExpiredToken";
        }
        String encodedPath = new HttpUrl.Builder().scheme("http").host("127.0.0.1").addPathSegments(request.path).build().encodedPath();
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.get("tmpSecretKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(("PUT " + encodedPath).getBytes(StandardCharsets.UTF_8)));
        if (!authorization.substring(colon + 1).equals(signature)
                || !secret.get("sessionToken").getAsString().equals(request.headers.get("x-cos-security-token"))) {
            return "SignatureDoesNotMatch";
        }
        return null;
    }
}
