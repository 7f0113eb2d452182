package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The backend stand-in's endpoints for settings and account: identity, role, pay password, phone
 * number. No SMS is sent: a pay-password code is kept in messageCodes[phone] until a password is
 * set with it; a change of phone takes the code that user/user/code (LoginRoutes) issued to the new
 * number. The pay password is users[phone].payPassword, the MD5 the app sends.
 */
final class SettingRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SettingRoutes() {
    }

    static void install(BackendServer backend) {
        // J46
        backend.route("user/public/identity/information", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                return user.deepCopy();
            }
        });
        // J47
        backend.route("user/user/updateUserRole", request -> {
            synchronized (backend.data) {
                backend.user(request).addProperty("userRole", request.param("userRole"));
            }
            return null;
        });

        // Settings' 注销账号 announces a cancellation (type "1") from the driver app (src "2")
        backend.route("user/user/logoutOrCancel/pre", request -> {
            synchronized (backend.data) {
                JsonObject pre = new JsonObject();
                pre.addProperty("src", request.param("src"));
                pre.addProperty("type", request.param("type"));
                backend.table("logoutOrCancelPre").add(backend.user(request).get("phone").getAsString(), pre);
            }
            return null;
        });

        // J48
        backend.route("user/account/sendMessageCode", request -> {
            synchronized (backend.data) {
                backend.user(request);
                backend.table("messageCodes").addProperty(request.param("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
            }
            return null;
        });
        backend.route("user/account/checkMessageCode", request -> {
            synchronized (backend.data) {
                checkCode(backend, "messageCodes", request.param("phone"), request.param("messageCode"));
            }
            return null;
        });
        backend.route("user/account/setPassword", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                checkCode(backend, "messageCodes", request.param("phone"), request.param("messageCode"));
                backend.table("messageCodes").remove(request.param("phone"));
                user.addProperty("payPassword", request.param("password"));
                user.addProperty("isPayPassword", true);
            }
            return null;
        });
        backend.route("user/account/updatePassword", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(request.param("oldPwd"))) {
                    throw new BackendServer.ApiError(1, "原支付密码错误");
                }
                user.addProperty("payPassword", request.param("newPwd"));
            }
            return null;
        });

        // J49: checkResult true when no account has the phone yet
        backend.route("user/public/phone/check", request -> {
            JsonObject result = new JsonObject();
            synchronized (backend.data) {
                result.addProperty("checkResult", !backend.table("users").has(request.param("phone")));
            }
            return result;
        });
        // moves the signed-in user, his tokens and every table keyed by his phone to the new phone
        backend.route("user/user/updateByCode", request -> {
            String phone = request.param("phone");
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                String old = user.get("phone").getAsString();
                checkCode(backend, "smsCodes", phone, request.param("code"));
                if (backend.table("users").has(phone)) {
                    throw new BackendServer.ApiError(1, "该手机号已注册过，请更换其他手机号");
                }
                backend.table("smsCodes").remove(phone);
                user.addProperty("phone", phone);
                for (Map.Entry<String, JsonElement> table : backend.data.entrySet()) {
                    if (table.getValue().isJsonObject() && table.getValue().getAsJsonObject().has(old)) {
                        table.getValue().getAsJsonObject().add(phone, table.getValue().getAsJsonObject().remove(old));
                    }
                }
                for (Map.Entry<String, JsonElement> token : backend.table("tokens").entrySet()) {
                    if (token.getValue().getAsString().equals(old)) {
                        token.setValue(new JsonPrimitive(phone));
                    }
                }
            }
            return null;
        });
    }

    /** Refuses a code other than the live one of codes[phone]; none live answers LoginRoutes.CODE_EXPIRED. */
    private static void checkCode(BackendServer backend, String codes, String phone, String code) {
        JsonObject live = backend.table(codes);
        if (!live.has(phone)) {
            throw new BackendServer.ApiError(LoginRoutes.CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        if (!live.get(phone).getAsString().equals(code)) {
            throw new BackendServer.ApiError(1, "验证码错误");
        }
    }
}
