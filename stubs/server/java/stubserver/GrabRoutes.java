package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * The backend stand-in's endpoints for the grab-order list, its filters, the city picker. An open
 * order is one of the shared "orders" with status 0 and no driverPhone. Places live in "adcodes"
 * (adcode -> name and centre): a province code ends in 0000, a city code in 00, and the code's
 * leading digits name its parents.
 */
final class GrabRoutes {

    private GrabRoutes() {
    }

    static void install(BackendServer backend) {
        // signed as the app signs it (GrabOrderPresenter.loadGrabOrders); sort 1 by load time, 3 by distance
        backend.route("order/public/v2/driver/orderGrabList", request -> {
            if (!sign(request).equals(request.headers.get("plugin-sign"))) {
                throw new BackendServer.ApiError(403, "签名错误");
            }
            String date = request.param("orderDate");
            String times = request.param("orderTime");
            List<JsonObject> rows = new ArrayList<>();
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
                    JsonObject order = entry.getValue().getAsJsonObject();
                    if (order.has("driverPhone") || OrderRoutes.num(order, "status") != 0
                            || date != null && !date.isEmpty() && !date.equals(OrderRoutes.text(order, "planLoadDate"))
                            || times != null && !times.isEmpty() && !inTimes(times, OrderRoutes.text(order, "planLoadTime"))
                            || !near(backend, request.param("loaderAdCode"), request.param("orderCityScope"), order, "sender")
                            || !near(backend, request.param("unloaderAdCode"), request.param("unloaderCityScope"), order, "receiver")) {
                        continue;
                    }
                    rows.add(order);
                }
            }
            rows.sort("3".equals(request.param("sortType"))
                    ? Comparator.comparingDouble(order -> order.get("distance").getAsDouble())
                    : Comparator.comparing(order -> OrderRoutes.text(order, "planLoadDate") + OrderRoutes.text(order, "planLoadTime")));
            int size = Integer.parseInt(request.param("pageSize"));
            JsonArray list = new JsonArray();
            rows.stream().skip((Integer.parseInt(request.param("currentPage")) - 1L) * size).limit(size).forEach(list::add);
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            page.add("getOrderInfoVos", list);
            return page;
        });
        backend.route("order/public/app/v1/driver/order/info", request -> {
            synchronized (backend.data) {
                return OrderRoutes.order(backend, request.param("orderNo"));
            }
        });
        // each call the driver places to a shipper, kept under the driver's phone
        backend.route("order/public/tel/consult", request -> {
            String phone = OrderRoutes.phone(backend, request);
            synchronized (backend.data) {
                JsonObject calls = backend.table("telConsults");
                if (!calls.has(phone)) {
                    calls.add(phone, new JsonArray());
                }
                calls.getAsJsonArray(phone).add(request.json);
            }
            return null;
        });
        // the ad of an activity (advPopups[tActivitiesId]) and the taps on it
        backend.route("user/user/adv/popup", request -> backend.table("advPopups").get(request.param("tActivitiesId")));
        backend.route("user/user/adv/statistics", request -> {
            String phone = OrderRoutes.phone(backend, request);
            JsonObject tap = new JsonObject();
            tap.addProperty("phone", phone);
            for (String field : new String[]{"address", "tActivitiesId", "type", "source"}) {
                tap.addProperty(field, request.param(field));
            }
            synchronized (backend.data) {
                if (!backend.data.has("advStatistics")) {
                    backend.data.add("advStatistics", new JsonArray());
                }
                backend.data.getAsJsonArray("advStatistics").add(tap);
            }
            return "";
        });
        // complete once the trailer's axle type and its three photos are in (J7)
        backend.route("user/user/checkCarInfoCompleted", request -> {
            JsonObject user = backend.user(request);
            JsonObject answer = new JsonObject();
            boolean complete = true;
            synchronized (backend.data) {
                for (String field : new String[]{"carAxleType", "carHangCantUrl", "carHangPositiveUrl", "carHangTailUrl"}) {
                    complete &= OrderRoutes.text(user, field) != null && !OrderRoutes.text(user, field).isEmpty();
                }
            }
            answer.addProperty("display", complete ? "1" : "0");
            answer.addProperty("prompt", complete ? "" : "您的车辆信息不完整，请补全挂车信息");
            return answer;
        });
        // the key pair is made once per server; the app has no call that uploads a key of its own
        String publicKey = publicKey();
        backend.route("user/public/getPubCiper", request -> {
            backend.user(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("isUpload", false);
            answer.addProperty("publicKey", publicKey);
            return answer;
        });

        backend.route("user/adcode/findProvince", request -> places(backend, code -> code.endsWith("0000"), "province"));
        backend.route("user/adcode/findCity", request -> {
            String province = request.param("provinceId").substring(0, 2);
            return places(backend, code -> code.startsWith(province) && code.endsWith("00") && !code.endsWith("0000"), "city");
        });
        backend.route("user/adcode/findArea", request -> {
            String city = request.param("cityId").substring(0, 4);
            return places(backend, code -> code.startsWith(city) && !code.endsWith("00"), "area");
        });
        // every place whose name holds the key, with the names of its province and city
        backend.route("user/adcode/searchV3", request -> {
            JsonArray hits = new JsonArray();
            synchronized (backend.data) {
                JsonObject adcodes = backend.table("adcodes");
                for (String code : new TreeSet<>(adcodes.keySet())) {
                    if (name(backend, code).contains(request.param("key"))) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("adcode", code);
                        hit.addProperty("provinceName", name(backend, code.substring(0, 2) + "0000"));
                        hit.addProperty("cityName", code.endsWith("0000") ? "" : name(backend, code.substring(0, 4) + "00"));
                        hit.addProperty("areaName", code.endsWith("00") ? "" : name(backend, code));
                        hits.add(hit);
                    }
                }
            }
            return hits;
        });
    }

    /** MD5 of the body's fields, key-sorted, as JSON, plus the salt; coordinates signed as whole degrees. */
    static String sign(BackendServer.Request request) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        for (String name : new String[]{"sortType", "currentPage", "pageSize", "orderDate", "orderTime", "loaderAdCode",
                "unloaderAdCode", "orderCityScope", "unloaderCityScope", "isBatch"}) {
            fields.put(name, String.valueOf(request.param(name)));
        }
        for (String name : new String[]{"phoneLatitude", "phoneLongitude"}) {
            String value = request.param(name);
            if (value != null && value.matches("-?\\d+(\\.\\d+)?")) {
                fields.put(name, String.valueOf((int) Double.parseDouble(value)));
            }
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest((new Gson().toJson(fields) + "YOUR_SIGN_SALT").getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String publicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** times: ranges "HH:mm-HH:mm" joined by ","; the order's load time starts in one of them. */
    private static boolean inTimes(String times, String loadTime) {
        String start = loadTime == null ? "" : loadTime.split("-")[0];
        for (String range : times.split(",")) {
            String[] ends = range.split("-");
            if (start.compareTo(ends[0]) >= 0 && start.compareTo(ends[1]) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No code, or "" (全国), takes every order. Scope 0: the order's place lies in the picked place;
     * else within scope km of it, centre to centre. Hold backend.data.
     */
    private static boolean near(BackendServer backend, String code, String scope, JsonObject order, String side) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        String at = codeOf(backend, OrderRoutes.text(order, side + "City"), OrderRoutes.text(order, side + "Area"));
        if (at == null) {
            return false;
        }
        int km = scope == null ? 0 : Integer.parseInt(scope);
        if (km == 0) {
            return at.startsWith(code.replaceAll("(00)+$", ""));
        }
        JsonObject a = backend.table("adcodes").getAsJsonObject(code);
        JsonObject b = backend.table("adcodes").getAsJsonObject(at);
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double km12 = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return km12 <= km;
    }

    /** The code of the area named area in the city named city, else of that city; null if unknown. */
    private static String codeOf(BackendServer backend, String city, String area) {
        String cityCode = null;
        for (String code : backend.table("adcodes").keySet()) {
            if (code.endsWith("00") && !code.endsWith("0000") && name(backend, code).equals(city)) {
                cityCode = code;
            }
        }
        for (String code : backend.table("adcodes").keySet()) {
            if (cityCode != null && !code.endsWith("00") && code.startsWith(cityCode.substring(0, 4)) && name(backend, code).equals(area)) {
                return code;
            }
        }
        return cityCode;
    }

    private static String name(BackendServer backend, String code) {
        JsonObject place = backend.table("adcodes").getAsJsonObject(code);
        return place == null ? "" : place.get("name").getAsString();
    }

    /** The places of one level as AddressBean rows: {level}Id and {level}. */
    private static JsonArray places(BackendServer backend, Predicate<String> level, String field) {
        JsonArray rows = new JsonArray();
        synchronized (backend.data) {
            for (String code : new TreeSet<>(backend.table("adcodes").keySet())) {
                if (level.test(code)) {
                    JsonObject row = new JsonObject();
                    row.addProperty(field + "Id", code);
                    row.addProperty(field, name(backend, code));
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
