package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for sign-in and registration by SMS code.
 * No SMS is sent: the code issued for a phone is kept in smsCodes[phone] until a login uses it.
 */
final class LoginRoutes {

    /** The suffix that LoginPresenter.sendSmsCode signs the code request with. */
    static final String SMS_SIGN_SALT = "YOUR_SMS_SIGN_SALT";
    /** A login without a live code for the phone; LoginPresenter then clears the code field. */
    static final int CODE_EXPIRED = 300019;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void install(BackendServer backend) {
        backend.route("user/public/article/loginPage/bottom", request -> backend.data.get("loginPageBottom"));
        // true when the phone has no account yet: the login screen then shows the invite-code row
        backend.route("user/user/checkPhone", request -> {
            synchronized (backend.data) {
                return !backend.table("users").has(request.param("phone"));
            }
        });
        // headers ticket and randstr come from the captcha; sign = MD5(phone + ticket + randstr + salt)
        backend.route("user/user/code", request -> {
            String phone = request.param("phone");
            String ticket = request.headers.getOrDefault("ticket", "");
            String randstr = request.headers.getOrDefault("randstr", "");
            if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
                throw new BackendServer.ApiError(1, "请输入正确的手机号");
            }
            if (ticket.isEmpty() || randstr.isEmpty() || !md5(phone + ticket + randstr + SMS_SIGN_SALT).equals(request.headers.get("sign"))) {
                throw new BackendServer.ApiError(1, "图形验证失败，请重试");
            }
            synchronized (backend.data) {
                backend.table("smsCodes").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            }
            return null;
        });
        // a wrong code answers success with no user; a new phone registers with its invite code
        backend.route("user/user/loginByCodeV2", request -> {
            String phone = request.param("phone");
            String invitedYard = request.param("invitedYard");
            synchronized (backend.data) {
                JsonObject codes = backend.table("smsCodes");
                if (!codes.has(phone)) {
                    throw new BackendServer.ApiError(CODE_EXPIRED, "验证码已失效，请重新获取");
                }
                if (!codes.get(phone).getAsString().equals(request.param("code"))) {
                    return null;
                }
                JsonObject users = backend.table("users");
                if (!users.has(phone)) {
                    if (invitedYard == null || invitedYard.isEmpty()) {
                        throw new BackendServer.ApiError(1, "新用户注册请填写邀请码");
                    }
                    users.add(phone, newDriver(phone, request.param("srcType"), invitedYard));
                }
                codes.remove(phone);
                String token = UUID.randomUUID().toString();
                backend.table("tokens").addProperty(token, phone);
                JsonObject user = users.getAsJsonObject(phone).deepCopy();
                user.addProperty("token", token);
                // the sign-in of an account being cancelled asks in this sentence whether to go on
                if ("1".equals(OrderRoutes.text(user, "logouting"))) {
                    user.addProperty("accountStatusWarn", "您的账号正在注销中，继续登录将撤销注销申请");
                }
                return user;
            }
        });
        // the order checks also read the audit state ("3" passed) as realAuditResult
        backend.route("user/user/getUserInfoV2", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request).deepCopy();
                user.add("realAuditResult", user.get("auditResult"));
                return user;
            }
        });
        // withdraws a pending account cancellation
        backend.route("user/user/cancel/logout", request -> {
            synchronized (backend.data) {
                backend.user(request).addProperty("logouting", "0");
            }
            return null;
        });
    }

    /** A driver who has chosen no role and submitted nothing for audit yet. */
    private static JsonObject newDriver(String phone, String srcType, String invitedYard) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("name", "");
        user.addProperty("userName", "");
        user.addProperty("idCardNumber", "");
        user.addProperty("userSrc", srcType);
        user.addProperty("userRole", "0");
        user.addProperty("isChooseRole", "0");
        user.addProperty("submitAuditStatus", "0");
        user.addProperty("auditResult", "0");
        user.addProperty("isFaceStatus", "0");
        user.addProperty("certificateState", 0);
        user.addProperty("logouting", "0");
        user.addProperty("invitedYard", invitedYard);
        return user;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
