package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's endpoints for my orders and the order screens. Orders live in the shared
 * "orders" table (orderNo -> order); an order is the signed-in driver's when its driverPhone is
 * the user's phone. Status 0 is grabbed or assigned and waiting for the deposit or the driver's
 * answer, 1 waiting for transport, 2 to 7 the steps of the transport, 8 done, 9 cancelled.
 */
final class OrderRoutes {

    /** The answer to an image URL without a known token. */
    static final BackendServer.Raw FORBIDDEN = new BackendServer.Raw(403, "text/plain", new byte[0]);

    /** The terms of an order that a shipper may change after it is taken (J17). */
    static final String[] CHANGEABLE = {"totalPrice", "amount", "payerType", "payerWay", "haveInvoice",
            "invoiceSource", "oilCardAmount", "receiptAmount", "netFreight"};

    private OrderRoutes() {
    }

    static void install(BackendServer backend) {
        // the tabs of my orders: 5 waiting (status 0), 1 to transport, 2 on the way, 3 finished, 4 all
        backend.route("order/orderItem/select", request -> {
            String phone = phone(backend, request);
            int tab = Integer.parseInt(request.param("status"));
            int size = Integer.parseInt(request.param("pageSize"));
            int from = (Integer.parseInt(request.param("pageNum")) - 1) * size;
            List<JsonObject> rows = new ArrayList<>();
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
                    JsonObject order = entry.getValue().getAsJsonObject();
                    int status = num(order, "status");
                    if (phone.equals(text(order, "driverPhone")) && (tab == 5 ? status == 0 : tab == 1 ? status == 1
                            : tab == 2 ? status >= 2 && status <= 7 : tab == 3 ? status >= 8 : status >= 1)) {
                        rows.add(order);
                    }
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            JsonArray list = new JsonArray();
            rows.stream().skip(from).limit(size).forEach(list::add);
            page.add("list", list);
            return page;
        });
        // the signing (XingMeng) and face checks before an action on the order
        backend.route("order/public/findCarrierAuth", request -> auth(backend, request, "authStatus"));
        backend.route("order/public/driver/getFaceAuthStatus", request -> auth(backend, request, "faceAuthStatus"));
        // the driver moves the order on: 2 go to load, 5 start transport, 8 delivered with the receiver's
        // SMS code (checkOver 0 verified; a wrong code answers status 7 with checkOver 1 and changes nothing)
        backend.route("order/orderItem/update", request -> {
            int status = Integer.parseInt(request.param("status"));
            JsonObject result = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderItemNo"));
                boolean refused = status == 8 && !String.valueOf(request.param("code")).equals(text(order, "smsCode"));
                if (!refused) {
                    order.addProperty("status", status);
                }
                result.addProperty("orderItemNo", text(order, "orderItemNo"));
                result.addProperty("status", refused ? 7 : status);
                result.addProperty("checkOver", refused ? 1 : 0);
                result.addProperty("refundDepositMsg", status == 8 && num(order, "deposit") > 0 ? "定金将在1-3个工作日内退回您的账户" : "");
            }
            return result;
        });
        // cancelling an unpaid grab gives the order back to the grab list
        backend.route("order/acting/cancelActing", request -> {
            synchronized (backend.data) {
                JsonObject order = byField(backend, request, "actingId", request.param("actingId"));
                if (num(order, "status") != 0) {
                    throw new BackendServer.ApiError(1, "订单已支付，请申请取消");
                }
                order.remove("driverPhone");
                order.remove("actingId");
            }
            return null;
        });
        // drops the driver's claim on one expired grab, or on every expired one when no id is given
        backend.route("order/orderItem/cleanOverdue", request -> {
            String phone = phone(backend, request);
            String actingId = request.param("actingId");
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
                    JsonObject order = entry.getValue().getAsJsonObject();
                    if (phone.equals(text(order, "driverPhone")) && num(order, "overdue") == 1
                            && (actingId == null || actingId.isEmpty() || actingId.equals(text(order, "actingId")))) {
                        order.remove("driverPhone");
                        order.remove("actingId");
                    }
                }
            }
            return null;
        });
        backend.route("order/public/applyCancel", request -> {
            synchronized (backend.data) {
                mine(backend, request, request.param("orderNo")).addProperty("applyCancel", 1);
            }
            return null;
        });
        // the driver's answer to an assigned order: 1 accept, 2 refuse, 6 leave it for later
        backend.route("order/public/driver/operationAssign", request -> {
            int answer = Integer.parseInt(request.param("operationResult"));
            synchronized (backend.data) {
                JsonObject order = byField(backend, request, "messageId", request.param("messageId"));
                if (answer == 1) {
                    order.addProperty("status", 1);
                } else if (answer == 2) {
                    order.addProperty("status", 9);
                }
            }
            return answer;
        });
        // has the shipper changed the deposit or the price since the driver saw them?
        backend.route("order/public/checkPrice", request -> {
            JsonObject result = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = order(backend, request.param("orderNo"));
                boolean changed = !request.param("deposit").equals(order.get("deposit").getAsString())
                        || !request.param("totalPrice").equals(order.get("totalPrice").getAsString());
                result.addProperty("checkPriceCode", changed ? 1 : 0);
                result.addProperty("isReceipt", num(order, "isReceipt"));
                result.addProperty("msg", changed ? "货主已修改运费或定金，请重新确认" : "该订单需要回单，请妥善保管回单");
            }
            return result;
        });
        // the grab: the order becomes the driver's, waiting for the deposit
        backend.route("order/public/v1/driver/orderGrab", request -> {
            String phone = phone(backend, request);
            synchronized (backend.data) {
                JsonObject order = order(backend, request.param("orderNo"));
                if (order.has("driverPhone") && !phone.equals(text(order, "driverPhone"))) {
                    throw new BackendServer.ApiError(9004, "该订单已被其他司机抢走");
                }
                if (!request.param("amount").equals(order.get("deposit").getAsString())) {
                    throw new BackendServer.ApiError(9005, "订单定金已变更，请重新查看");
                }
                order.addProperty("driverPhone", phone);
                order.addProperty("actingId", "A" + order.get("orderNo").getAsString());
            }
            return "";
        });
        // the carriage agreement the driver signs for an order taken without a carrier certificate
        backend.route("user/user/carriage/temporarilyQuery", request -> {
            JsonObject user = backend.user(request);
            JsonObject file = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                file.addProperty("orderNo", text(order, "orderNo"));
                file.addProperty("orderItemNo", text(order, "orderItemNo"));
                file.addProperty("driverName", text(user, "name"));
                file.addProperty("driverPhone", text(user, "phone"));
                file.addProperty("driverCardNumber", text(user, "idCardNumber"));
                file.addProperty("title", "请" + text(user, "name") + "签署订单" + text(order, "orderNo") + "的临时运输协议，签署短信已发送");
            }
            return file;
        });
        // the plate the driver is certified with, offered for the order
        backend.route("user/user/query/plateNum", request -> {
            String plate = text(backend.user(request), "platNumber");
            return plate == null ? "" : plate;
        });
        // the agreement SMS again (also by type, below)
        BackendServer.Route noteAgain = request -> {
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                order.addProperty("notesSent", num(order, "notesSent") + 1);
            }
            return null;
        };
        backend.route("user/user/sendNote/again", noteAgain);
        // the payee of the order's freight: a bank card of the driver's
        backend.route("user/user/againSignPA", request -> {
            synchronized (backend.data) {
                backend.table("payeeAgreements").addProperty(request.param("bankCardId"), phone(backend, request));
            }
            return true;
        });
        backend.route("user/user/syncOrderPayeeInfo", request -> {
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                order.addProperty("isBindBank", 1);
                order.addProperty("bankCardId", request.param("bankCardId"));
            }
            return true;
        });
        // the freight QR code the receiver pays by; its image is served at ApiUrls.QR_PAY_URL
        backend.route("order/payment/prepayQrCode", request -> {
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                order.addProperty("payQrCode", "PAY-" + text(order, "orderNo") + "-" + request.param("amount"));
                return text(order, "payQrCode");
            }
        });
        // images load by URL without the token header: the token comes in the query
        backend.route("order/payment/qrCodeImage", request ->
                signedIn(backend, request) == null ? FORBIDDEN : png(request.param("qrCode")));
        backend.route("user/user/inviteQrCode", request ->
                signedIn(backend, request) == null ? FORBIDDEN : png("INVITE-" + signedIn(backend, request)));
        backend.route("order/payment/isSuccessPay", request -> {
            synchronized (backend.data) {
                return num(mine(backend, request, request.param("orderNo")), "isPayFreight") == 1;
            }
        });
        // J15 grab-order details: the order as the details screen reads it, with the platform's notices
        backend.route("order/public/v2/driver/selectOrderInfo", request -> details(backend, request));
        backend.route("order/public/v2/driver/orderGrabDetail", request -> details(backend, request));
        // follow or unfollow an order: follows[phone] lists the followed orderIds
        backend.route("order/public/v2/driver/focus", request -> {
            String orderId = request.param("orderId");
            synchronized (backend.data) {
                JsonArray follows = follows(backend, phone(backend, request));
                if (!follows.remove(new JsonPrimitive(orderId))) {
                    follows.add(orderId);
                }
            }
            return null;
        });
        backend.route("order/public/lookDeposit", request -> backend.data.get("depositRules"));
        backend.route("user/app/shareV2", request -> {
            JsonObject share = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = byField(backend, null, "orderId", request.param("orderNo"));
                share.addProperty("title", text(order, "senderCity") + " → " + text(order, "receiverCity") + " 好货源");
                share.addProperty("frontWord", text(order, "planLoadDate") + " 装货，" + text(order, "goodsName"));
                share.addProperty("shareUrl", "http://" + request.headers.get("host") + "/order/share/" + text(order, "orderNo"));
            }
            return share;
        });
        // J16 order details, by order item number (sent as orderNo)
        backend.route("order/orderItemInfo/byOrderItemNo", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                JsonObject order = withLists(mine(backend, request, request.param("orderNo")).deepCopy());
                JsonObject car = new JsonObject();
                car.addProperty("userName", text(user, "name"));
                car.addProperty("phone", text(user, "phone"));
                car.addProperty("plateNumber", text(user, "platNumber"));
                order.add("carInfo", car);
                return order;
            }
        });
        // the settlement notice of an order (order.freightTip {title, body}), shown once the details open
        backend.route("order/public/freightSettlementPopUp", request -> {
            JsonObject popUp = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = order(backend, request.param("orderNo"));
                JsonObject tip = order.has("freightTip") ? order.getAsJsonObject("freightTip") : new JsonObject();
                popUp.addProperty("showPopUp", order.has("freightTip"));
                popUp.addProperty("title", tip.has("title") ? tip.get("title").getAsString() : "");
                popUp.addProperty("body", tip.has("body") ? tip.get("body").getAsString() : "");
            }
            return popUp;
        });
        // where the order's deposit is on its way back: paid, refunding (after delivery), refunded (isPayRefund)
        backend.route("order/public/statusOfDeposit", request -> {
            JsonObject process = new JsonObject();
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                process.addProperty("title", "定金退还");
                process.addProperty("amount", String.format("%.2f", num(order, "deposit") / 100.0));
                process.addProperty("start", "定金已支付");
                process.addProperty("process", "运输完成，定金退还中");
                process.addProperty("end", "定金已退回");
                process.addProperty("state", num(order, "isPayRefund") == 1 ? 3 : num(order, "status") >= 8 ? 2 : 1);
            }
            return process;
        });
        // may the driver pick a payee card for the order? "0" yes
        backend.route("user/user/temporarilyBankQuery", request -> {
            JsonObject query = new JsonObject();
            synchronized (backend.data) {
                mine(backend, request, request.param("orderNo"));
            }
            query.addProperty("isAdd", "0");
            return query;
        });
        backend.route("user/user/sendNoteByType/again", noteAgain);
        // J17 a shipper's change of the order's terms: order.priceChange {messageId, reasonMsg, old {field: value}}
        // holds the values before the change; the order's own fields hold the new ones
        backend.route("order/orderItemInfo/historyOrder", request -> {
            synchronized (backend.data) {
                JsonObject order = withLists(mine(backend, request, request.param("orderNo")).deepCopy());
                JsonObject change = order.has("priceChange") ? order.getAsJsonObject("priceChange") : new JsonObject();
                JsonObject old = change.has("old") ? change.getAsJsonObject("old") : new JsonObject();
                JsonObject history = new JsonObject();
                JsonObject now = new JsonObject();
                for (String field : CHANGEABLE) {
                    if (!order.has(field)) {
                        order.addProperty(field, 0);
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("isChange", old.has(field) ? 1 : 0);
                    entry.addProperty("isCheck", 1);
                    entry.add("hisValue", old.has(field) ? old.get(field) : order.get(field));
                    entry.addProperty("isRefundDepositOld", num(order, "isRefundDeposit"));
                    history.add(field, entry);
                }
                now.addProperty("isHasAmount", num(order, "amount") > 0 ? 1 : 0);
                now.addProperty("isHasOilCardAmount", num(order, "oilCardAmount") > 0 ? 1 : 0);
                now.addProperty("isHasTotalPrice", num(order, "totalPrice") > 0 ? 1 : 0);
                now.addProperty("isHasReceipt", num(order, "receiptAmount") > 0 ? 1 : 0);
                order.add("historyOrder", history);
                order.add("nowOrder", now);
                order.addProperty("reasonMsg", text(change, "reasonMsg"));
                if (!order.has("goodsInfoVo")) {
                    order.add("goodsInfoVo", new JsonObject());
                }
                return order;
            }
        });
        // the driver's answer: 21 refuses the change (the old values come back), 22 agrees
        backend.route("order/mqtt/priceOperationDriver", request -> {
            int answer = Integer.parseInt(request.param("operationType"));
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                JsonObject change = order.has("priceChange") ? order.getAsJsonObject("priceChange") : null;
                if (change == null || !String.valueOf(request.param("messageId")).equals(text(change, "messageId"))) {
                    throw new BackendServer.ApiError(1, "该修改已处理");
                }
                if (answer == 21) {
                    for (Map.Entry<String, JsonElement> old : change.getAsJsonObject("old").entrySet()) {
                        order.add(old.getKey(), old.getValue());
                    }
                }
                order.remove("priceChange");
            }
            return answer;
        });
        // J18 the invoice documents of an order that needs an invoice (order.invoiceInfo)
        backend.route("order/public/getOrderInvoiceInfo", request -> {
            synchronized (backend.data) {
                JsonObject order = mine(backend, request, request.param("orderNo"));
                if (!order.has("invoiceInfo")) {
                    throw new BackendServer.ApiError(1, "该订单暂无开票信息");
                }
                return order.get("invoiceInfo");
            }
        });
    }

    static String phone(BackendServer backend, BackendServer.Request request) {
        return backend.user(request).get("phone").getAsString();
    }

    /** The phone whose token the request's query holds, else null. */
    static String signedIn(BackendServer backend, BackendServer.Request request) {
        synchronized (backend.data) {
            JsonElement phone = backend.table("tokens").get(String.valueOf(request.param("token")));
            return phone == null ? null : phone.getAsString();
        }
    }

    static int num(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** The order with this orderNo or orderItemNo. Hold backend.data. */
    static JsonObject order(BackendServer backend, String number) {
        return byField(backend, null, "orderNo", number);
    }

    /** The signed-in driver's order with this orderNo or orderItemNo. Hold backend.data. */
    static JsonObject mine(BackendServer backend, BackendServer.Request request, String number) {
        JsonObject order = order(backend, number);
        if (!phone(backend, request).equals(text(order, "driverPhone"))) {
            throw new BackendServer.ApiError(1, "不是您的订单");
        }
        return order;
    }

    /** The order whose field (orderNo also matching orderItemNo) has this value; mine only with a request. */
    static JsonObject byField(BackendServer backend, BackendServer.Request request, String field, String value) {
        String phone = request == null ? null : phone(backend, request);
        for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
            JsonObject order = entry.getValue().getAsJsonObject();
            boolean match = value != null && (value.equals(text(order, field))
                    || field.equals("orderNo") && value.equals(text(order, "orderItemNo")));
            if (match && (phone == null || phone.equals(text(order, "driverPhone")))) {
                return order;
            }
        }
        throw new BackendServer.ApiError(1, "订单不存在");
    }

    /**
     * A PNG of the code's bits, one black square per 1 bit, row by row in a square with a white
     * margin: a plain stand-in for the backend's QR image.
     */
    static BackendServer.Raw png(String code) throws IOException {
        byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bytes.length * 8));
        int cell = 8;
        BufferedImage image = new BufferedImage((side + 2) * cell, (side + 2) * cell, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            if ((bytes[bit / 8] >> (7 - bit % 8) & 1) == 1) {
                g.fillRect((bit % side + 1) * cell, (bit / side + 1) * cell, cell, cell);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new BackendServer.Raw(200, "image/png", out.toByteArray());
    }

    /** The orderIds the driver follows, made on first use. Hold backend.data. */
    static JsonArray follows(BackendServer backend, String phone) {
        JsonObject follows = backend.table("follows");
        if (!follows.has(phone)) {
            follows.add(phone, new JsonArray());
        }
        return follows.getAsJsonArray(phone);
    }

    /** A copy of an order with its absent lists empty, as the detail screens read them. */
    static JsonObject withLists(JsonObject order) {
        for (String list : new String[]{"photosUrl", "comments", "commentTags", "loadUnloadRequireList", "preventionRequireList"}) {
            if (!order.has(list)) {
                order.add(list, new JsonArray());
            }
        }
        return order;
    }

    private static JsonObject details(BackendServer backend, BackendServer.Request request) {
        String phone = phone(backend, request);
        synchronized (backend.data) {
            JsonObject order = withLists(order(backend, request.param("orderNo")).deepCopy());
            order.addProperty("isFocus", follows(backend, phone).contains(order.get("orderId")) ? 1 : 0);
            if (!order.has("isRefundDeposit")) {
                order.addProperty("isRefundDeposit", 0);
            }
            JsonObject details = backend.data.getAsJsonObject("orderNotices").deepCopy();
            details.addProperty("deposit", order.get("deposit").getAsString());
            details.add("getOrderInfoVo2", order);
            return details;
        }
    }

    private static JsonObject auth(BackendServer backend, BackendServer.Request request, String state) {
        JsonObject user = backend.user(request);
        JsonObject result = new JsonObject();
        synchronized (backend.data) {
            JsonObject order = order(backend, request.param("orderNo"));
            result.addProperty("authStatus", num(order, state));
            result.addProperty("businessNo", text(order, "orderNo"));
            result.addProperty("authName", text(user, "name"));
            result.addProperty("authIdCardNumber", text(user, "idCardNumber"));
            result.addProperty("xingMengAuthUrl", text(order, "xingMengAuthUrl"));
            result.addProperty("xingMengAuthMsg", text(order, "xingMengAuthMsg"));
        }
        return result;
    }
}
