package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's endpoints for the follow, messages and mine tabs. Follows are
 * follows[phone], the orderIds of the shared "orders" that the driver follows (OrderRoutes'
 * focus toggles them); a followed order is overdue once it is no longer open for grabbing (status
 * 0 and no driverPhone, as GrabRoutes lists them). Messages are messages[phone], newest last, each
 * with a numeric id. The profile and the account totals are the fields of the user object.
 */
final class TabRoutes {

    private TabRoutes() {
    }

    static void install(BackendServer backend) {
        // J11: valid follows first, then the overdue ones, in the order they were followed
        backend.route("order/public/v2/driver/getfocuslist", request -> {
            String phone = OrderRoutes.phone(backend, request);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (backend.data) {
                for (int overdue = 0; overdue <= 1; overdue++) {
                    for (JsonElement orderId : OrderRoutes.follows(backend, phone)) {
                        JsonObject order = OrderRoutes.byField(backend, null, "orderId", orderId.getAsString());
                        if (overdue(order) == overdue) {
                            JsonObject row = order.deepCopy();
                            row.addProperty("overdue", overdue);
                            rows.add(row);
                        }
                    }
                }
            }
            int size = Integer.parseInt(request.param("pageSize"));
            JsonArray list = new JsonArray();
            rows.stream().skip((Integer.parseInt(request.param("currentPage")) - 1L) * size).limit(size).forEach(list::add);
            JsonObject page = backend.data.getAsJsonObject("orderNotices").deepCopy();
            page.addProperty("total", rows.size());
            page.add("getOrderInfoVos", list);
            return page;
        });
        backend.route("order/public/cleanFocusOverdue", request -> {
            String phone = OrderRoutes.phone(backend, request);
            synchronized (backend.data) {
                JsonArray follows = OrderRoutes.follows(backend, phone);
                for (int i = follows.size() - 1; i >= 0; i--) {
                    if (overdue(OrderRoutes.byField(backend, null, "orderId", follows.get(i).getAsString())) == 1) {
                        follows.remove(i);
                    }
                }
            }
            return null;
        });

        // J13: a page of 20 (pageSize) older than maxId, newest first; minId is the next page's maxId
        backend.route("push/api/push/userHistoryMessage", request -> {
            String maxId = request.param("maxId");
            int size = Integer.parseInt(request.param("pageSize"));
            JsonArray items = new JsonArray();
            synchronized (backend.data) {
                JsonArray messages = messages(backend, request);
                for (int i = messages.size() - 1; i >= 0 && items.size() < size; i--) {
                    JsonObject message = messages.get(i).getAsJsonObject();
                    if (maxId == null || maxId.isEmpty() || id(message) < Long.parseLong(maxId)) {
                        items.add(message);
                    }
                }
                JsonObject page = unread(messages);
                page.addProperty("totalNum", messages.size());
                page.addProperty("pageSize", size);
                page.addProperty("minId", items.size() == 0 ? maxId : OrderRoutes.text(items.get(items.size() - 1).getAsJsonObject(), "id"));
                page.add("items", items);
                return page;
            }
        });
        backend.route("push/api/push/messageReadied", request -> {
            synchronized (backend.data) {
                JsonArray messages = messages(backend, request);
                for (JsonElement message : messages) {
                    if (request.param("msgId").equals(OrderRoutes.text(message.getAsJsonObject(), "msgId"))) {
                        message.getAsJsonObject().addProperty("readied", true);
                    }
                }
                return unread(messages);
            }
        });
        backend.route("push/api/push/deleteMessage", request -> {
            synchronized (backend.data) {
                JsonArray messages = messages(backend, request);
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (request.param("msgId").equals(OrderRoutes.text(messages.get(i).getAsJsonObject(), "msgId"))) {
                        messages.remove(i);
                    }
                }
                return unread(messages);
            }
        });
        // every message of the driver is read
        backend.route("push/api/push/cleanUnread", request -> {
            synchronized (backend.data) {
                JsonArray messages = messages(backend, request);
                messages.forEach(message -> message.getAsJsonObject().addProperty("readied", true));
                return unread(messages);
            }
        });

        // J14: the profile and the account totals (unPayAmount, frozenAmount, cashOutAmount, in fen)
        backend.route("user/public/index/userInfoV2", backend::user);
        backend.route("user/account/selectAccountTotal", backend::user);
    }

    private static int overdue(JsonObject order) {
        return order.has("driverPhone") || OrderRoutes.num(order, "status") != 0 ? 1 : 0;
    }

    /** The signed-in driver's messages. Hold backend.data. */
    private static JsonArray messages(BackendServer backend, BackendServer.Request request) {
        String phone = OrderRoutes.phone(backend, request);
        if (!backend.table("messages").has(phone)) {
            backend.table("messages").add(phone, new JsonArray());
        }
        return backend.table("messages").getAsJsonArray(phone);
    }

    private static long id(JsonObject message) {
        return Long.parseLong(OrderRoutes.text(message, "id"));
    }

    /** A PushBean holding only unreadNum, as read, delete and clear answer. */
    private static JsonObject unread(JsonArray messages) {
        int unread = 0;
        for (JsonElement message : messages) {
            unread += message.getAsJsonObject().get("readied").getAsBoolean() ? 0 : 1;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("unreadNum", unread);
        return bean;
    }
}
