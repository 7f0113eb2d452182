package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/** The backend stand-in's endpoints for the home shell: unread badge, push registration, location, appointment messages, order assignment, app update. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(BackendServer backend) {
        // the push client id (regId, platId) of the signed-in driver
        backend.route("push/api/plat/savePlatUser", request -> {
            synchronized (backend.data) {
                backend.table("pushUsers").add(OrderRoutes.phone(backend, request), request.json);
            }
            return null;
        });
        // the driver's messages (messages[phone], a list) that are not readied yet
        backend.route("push/api/push/userUnReadTotal", request -> {
            int unread = 0;
            synchronized (backend.data) {
                JsonElement items = backend.table("messages").get(OrderRoutes.phone(backend, request));
                if (items != null) {
                    for (JsonElement item : items.getAsJsonArray()) {
                        unread += item.getAsJsonObject().get("readied").getAsBoolean() ? 0 : 1;
                    }
                }
            }
            return unread;
        });
        // the driver's last fix, sent every 60 s
        backend.route("order/phoneLocation/save", request -> {
            synchronized (backend.data) {
                backend.table("phoneLocations").add(OrderRoutes.phone(backend, request), request.json);
            }
            return null;
        });
        // an order assigned to the driver and not yet seen: appointMessages[phone]
        backend.route("order/public/selectAppointMsg", request -> {
            synchronized (backend.data) {
                JsonElement message = backend.table("appointMessages").get(OrderRoutes.phone(backend, request));
                if (message != null) {
                    return message;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("isSpeclifiedDriver", 0);
            return none;
        });
        backend.route("order/public/closeAppointMsg", request -> {
            synchronized (backend.data) {
                JsonObject messages = backend.table("appointMessages");
                String phone = OrderRoutes.phone(backend, request);
                if (messages.has(phone) && request.param("messageId").equals(OrderRoutes.text(messages.getAsJsonObject(phone), "messageId"))) {
                    messages.remove(phone);
                }
            }
            return null;
        });
        // 1 while the shipper has not cancelled the order (status 9)
        backend.route("order/public/orderCancelStatus", request -> {
            synchronized (backend.data) {
                return OrderRoutes.num(OrderRoutes.order(backend, request.param("orderNo")), "status") == 9 ? 0 : 1;
            }
        });
        // the driver has seen the cancel notice of this message
        backend.route("order/public/cancelResult", request -> {
            synchronized (backend.data) {
                backend.table("cancelResults").addProperty(request.param("messageId"), OrderRoutes.phone(backend, request));
            }
            return null;
        });
        // the update's package (appVersion.apkUrl): appFiles[name], Base64
        backend.route("app/{name}", request -> {
            synchronized (backend.data) {
                String file = OrderRoutes.text(backend.table("appFiles"), request.pathParam("name"));
                if (file == null) {
                    return new BackendServer.Raw(404, "text/plain", new byte[0]);
                }
                return new BackendServer.Raw(200, "application/vnd.android.package-archive", Base64.getDecoder().decode(file));
            }
        });
    }
}
