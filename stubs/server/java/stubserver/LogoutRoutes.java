package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The backend stand-in's endpoints for cancelling the account (J54). The conditions are worked out
 * from the store: no withdrawable balance, no order under way, no frozen money (only customer
 * service can release it); in the app's order of rows, status "1" is unmet. The SMS code is the one
 * user/user/code (LoginRoutes) issued to the phone. A cancellation sets users[phone].logouting to
 * "1", which the next login reads and user/user/cancel/logout (LoginRoutes) withdraws.
 */
final class LogoutRoutes {

    private LogoutRoutes() {
    }

    static void install(BackendServer backend) {
        backend.route("user/user/logout/text", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                JsonObject info = backend.data.getAsJsonObject("logoutText").deepCopy();
                JsonArray unfinished = unfinished(backend, user.get("phone").getAsString());
                JsonArray conditions = new JsonArray();
                conditions.add(condition(OrderRoutes.num(user, "cashOutAmount") > 0, "钱包余额已结清", "钱包内还有可提现余额，请先提现"));
                conditions.add(condition(unfinished.size() > 0, "无进行中的订单", "您还有" + unfinished.size() + "笔订单未完成"));
                conditions.add(condition(OrderRoutes.num(user, "frozenAmount") > 0, "无冻结中的款项", "您还有冻结中的款项，请联系客服处理"));
                info.add("conditionList", conditions);
                info.add("unfinished", unfinished);
                return info;
            }
        });
        // 1 passes; 2 holds a word of sensitiveWords
        backend.route("common/sensitive/checkWord", request -> {
            String text = String.valueOf(request.param("text"));
            synchronized (backend.data) {
                for (JsonElement word : backend.data.getAsJsonArray("sensitiveWords")) {
                    if (text.contains(word.getAsString())) {
                        return 2;
                    }
                }
            }
            return 1;
        });
        backend.route("user/user/logoutByCode", request -> {
            String phone = request.param("phone");
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                JsonObject codes = backend.table("smsCodes");
                if (!phone.equals(user.get("phone").getAsString()) || !codes.has(phone)) {
                    throw new BackendServer.ApiError(LoginRoutes.CODE_EXPIRED, "验证码已失效，请重新获取");
                }
                if (!codes.get(phone).getAsString().equals(request.param("code"))) {
                    throw new BackendServer.ApiError(1, "验证码错误");
                }
                codes.remove(phone);
                user.addProperty("logoutVerified", true);
            }
            return null;
        });
        backend.route("user/user/logout", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                if (!user.has("logoutVerified") || !user.remove("logoutVerified").getAsBoolean()) {
                    throw new BackendServer.ApiError(1, "请先完成短信验证");
                }
                user.addProperty("logouting", "1");
                user.addProperty("logoutReason", request.param("reason"));
                user.addProperty("logoutReasonId", request.param("reasonId"));
            }
            return null;
        });
    }

    private static JsonObject condition(boolean unmet, String title, String warn) {
        JsonObject condition = new JsonObject();
        condition.addProperty("status", unmet ? "1" : "0");
        condition.addProperty("title", title);
        condition.addProperty("text", unmet ? warn : "已满足");
        condition.addProperty("warn", unmet ? "未满足" : null);
        return condition;
    }

    /** The driver's orders before delivery (status below 8); state "4" is an order assigned to him still to answer. */
    private static JsonArray unfinished(BackendServer backend, String phone) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
            JsonObject order = entry.getValue().getAsJsonObject();
            int status = OrderRoutes.num(order, "status");
            if (phone.equals(OrderRoutes.text(order, "driverPhone")) && status < 8) {
                JsonObject row = new JsonObject();
                boolean assigned = status == 0 && OrderRoutes.num(order, "isSpeclifiedDriver") == 1;
                row.addProperty("state", assigned ? "4" : String.valueOf(status));
                row.addProperty("orderNo", OrderRoutes.text(order, "orderNo"));
                row.addProperty("status", status == 0 ? "待确认" : status == 1 ? "待运输" : "运输中");
                row.addProperty("messageId", assigned ? OrderRoutes.text(order, "messageId") : "");
                rows.add(row);
            }
        }
        return rows;
    }
}
