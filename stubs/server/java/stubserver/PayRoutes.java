package stubserver;

import static stubserver.OrderRoutes.num;
import static stubserver.OrderRoutes.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in's endpoints for paying the order deposit. The deposit (fen) is that of one
 * of the driver's shared "orders" still waiting for it (status 0). It is paid from the balance as
 * WalletRoutes keeps it on the user (cashOutAmount and totalAmount in fen, payPassword the MD5 of
 * the pay password), or by WeChat: prepay records the WeChat order in "prepays" (prepayId ->
 * order), signed with "wxPay"; the WeChat app's answer is the client's own stand-in. Another
 * person may pay through the mini program of "actingShare" within its outTime seconds of the ask
 * (order.actingTime). A paid order gets depositPayTime, amount (the deposit paid) and status 1.
 * The refund of a paid deposit is read from the order: isPayRefund 1 refunded, else refunding once
 * delivered (status 8 on).
 */
final class PayRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final AtomicInteger SERIAL = new AtomicInteger();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayRoutes() {
    }

    static void install(BackendServer backend) {
        // J38 the deposit, the balance it may be paid from and whether a pay password is set
        backend.route("order/acting/selectPayOrderDepositInfo", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                JsonObject order = unpaid(backend, request, request.param("orderNo"));
                JsonObject info = details(order);
                info.add("balance", user.get("cashOutAmount"));
                info.addProperty("isPayPassword", user.has("isPayPassword") && user.get("isPayPassword").getAsBoolean());
                info.addProperty("actingAble", order.has("actingAble") ? num(order, "actingAble") : 1);
                return info;
            }
        });
        backend.route("order/payment/payByBalance", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                JsonObject order = unpaid(backend, request, request.param("orderNo"));
                if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(request.param("password"))) {
                    throw new BackendServer.ApiError(1, "支付密码错误");
                }
                long amount = deposit(order, request.param("amount"));
                long balance = user.get("cashOutAmount").getAsLong();
                if (amount > balance) {
                    throw new BackendServer.ApiError(1, "可用余额不足");
                }
                user.addProperty("cashOutAmount", balance - amount);
                user.addProperty("totalAmount", user.get("totalAmount").getAsLong() - amount);
                order.addProperty("depositPayTime", LocalDateTime.now().format(TIME));
                order.addProperty("amount", amount);
                order.addProperty("status", 1);
            }
            return null;
        });
        // WeChat app pay: the prepay order and the fields the app hands to the WeChat SDK
        backend.route("order/public/v2/driver/prepay", request -> {
            synchronized (backend.data) {
                String phone = OrderRoutes.phone(backend, request);
                JsonObject order = unpaid(backend, request, request.param("orderNo"));
                long amount = deposit(order, request.param("amount"));
                JsonObject config = backend.data.getAsJsonObject("wxPay");
                String prepayId = String.format("wx%d%03d", System.currentTimeMillis(), SERIAL.incrementAndGet() % 1000);
                JsonObject prepay = new JsonObject();
                prepay.add("orderNo", order.get("orderNo"));
                prepay.addProperty("amount", amount);
                prepay.addProperty("phone", phone);
                backend.table("prepays").add(prepayId, prepay);
                JsonObject pay = new JsonObject();
                pay.add("appId", config.get("appId"));
                pay.add("mchId", config.get("mchId"));
                pay.addProperty("prepayId", prepayId);
                pay.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5("appid=" + text(pay, "appId") + "&noncestr=" + text(pay, "nonceStr")
                        + "&package=Sign=WXPay&partnerid=" + text(pay, "mchId") + "&prepayid=" + prepayId
                        + "&timestamp=" + text(pay, "timestamp") + "&key=" + text(config, "apiKey")).toUpperCase());
                return pay;
            }
        });
        // J38/J39 paying by another person: the order's actingId, whose window starts at the first ask
        backend.route("order/acting/addDepositActing", request -> {
            synchronized (backend.data) {
                JsonObject order = unpaid(backend, request, request.param("orderNo"));
                if (!order.has("actingId")) {
                    order.addProperty("actingId", "A" + text(order, "orderNo"));
                }
                actingTime(order);
                return text(order, "actingId");
            }
        });
        backend.route("order/acting/selectPayActingDepositInfo", request -> {
            synchronized (backend.data) {
                JsonObject order = OrderRoutes.mine(backend, request, request.param("orderNo"));
                String actingId = request.param("actingId");
                if (actingId == null || !actingId.equals(text(order, "actingId"))) {
                    throw new BackendServer.ApiError(1, "代付信息不存在");
                }
                JsonObject share = backend.data.getAsJsonObject("actingShare");
                long left = share.get("outTime").getAsLong() - (System.currentTimeMillis() - actingTime(order)) / 1000;
                JsonObject info = details(order);
                info.addProperty("outTime", String.valueOf(Math.max(0, left)));
                info.addProperty("senderAddress", address(order, "sender"));
                info.addProperty("receiverAddress", address(order, "receiver"));
                for (String key : new String[]{"sendName", "sendTime", "headPortraitIcon"}) {
                    info.add(key, order.get(key));
                }
                info.addProperty("isCertification", num(order, "isCertification"));
                info.addProperty("comprehensiveStar", num(order, "comprehensiveStar"));
                for (String key : new String[]{"smallRoutineId", "title", "content", "miniptogramType"}) {
                    info.add(key, share.get(key));
                }
                info.addProperty("path", text(share, "path") + actingId);
                return info;
            }
        });
        // 102 once the deposit is paid, 101 while it waits
        backend.route("order/api/selectActingPayState", request -> {
            synchronized (backend.data) {
                JsonObject order = OrderRoutes.byField(backend, request, "actingId", request.param("actingId"));
                return order.has("depositPayTime") ? 102 : 101;
            }
        });
        // J40 where the paid deposit is on its way back: 1 paid, 2 refunding, 3 refunded
        backend.route("order/pay/refund/info", request -> {
            synchronized (backend.data) {
                JsonObject order = OrderRoutes.mine(backend, request, request.param("orderNo"));
                JsonObject refund = new JsonObject();
                refund.addProperty("status", num(order, "isPayRefund") == 1 ? "3" : num(order, "status") >= 8 ? "2" : "1");
                refund.addProperty("amount", order.get("deposit").getAsString());
                refund.add("beginRefundTime", order.get("refundBeginTime"));
                refund.add("dealRefundTime", order.get("refundDealTime"));
                refund.add("endRefundTime", order.get("refundEndTime"));
                return refund;
            }
        });
    }

    /** The driver's order still waiting for its deposit. Hold backend.data. */
    private static JsonObject unpaid(BackendServer backend, BackendServer.Request request, String orderNo) {
        JsonObject order = OrderRoutes.mine(backend, request, orderNo);
        if (num(order, "status") != 0 || order.has("depositPayTime")) {
            throw new BackendServer.ApiError(1, "订单定金已支付");
        }
        return order;
    }

    /** The order's deposit, refused unless the app pays that same amount. */
    private static long deposit(JsonObject order, String amount) {
        if (!order.get("deposit").getAsString().equals(amount)) {
            throw new BackendServer.ApiError(1, "订单定金已变更，请重新查看");
        }
        return order.get("deposit").getAsLong();
    }

    private static long actingTime(JsonObject order) {
        if (!order.has("actingTime")) {
            order.addProperty("actingTime", System.currentTimeMillis());
        }
        return order.get("actingTime").getAsLong();
    }

    /** The order as both pay screens read it (PayDetailsResp). */
    private static JsonObject details(JsonObject order) {
        JsonObject info = new JsonObject();
        info.add("orderNo", order.get("orderNo"));
        info.addProperty("amount", order.get("deposit").getAsString());
        info.addProperty("isProprietary", num(order, "isProprietary"));
        info.addProperty("expedited", num(order, "expedited"));
        for (String key : new String[]{"goodsName", "senderCity", "senderArea", "receiverCity", "receiverArea", "loadTimes"}) {
            info.add(key, order.get(key));
        }
        String weight = text(order, "goodsWeight");
        info.addProperty("goodsInfo", text(order, "goodsName") + (weight == null ? "" : " | " + Long.parseLong(weight) / 1000 + "吨"));
        info.addProperty("planLoad", text(order, "planLoadDate") + " " + text(order, "planLoadTime"));
        info.addProperty("distance", String.format("%.1f公里", order.get("distance").getAsDouble() / 1000));
        return info;
    }

    private static String address(JsonObject order, String side) {
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{"Province", "City", "Area", "AddressDetail"}) {
            JsonElement value = order.get(side + part);
            address.append(value == null || value.isJsonNull() ? "" : value.getAsString());
        }
        return address.toString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
