package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubserver.push.PushServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend (api/DriverApi.java), which can't be had here. A JDK
 * HttpServer on 127.0.0.1 that answers in the envelope XBaseBean reads, {code, message, result},
 * with code 0 for success (the socket URLs answer plain text). Its data starts from
 * stubs/server/seed.json and lives in memory, so what the app posts is what later reads return.
 * Only the endpoints that a job calls are routed; an unrouted path answers HTTP 404. Add one with
 * route(path, request -> result); a path segment written {name} matches any segment
 * (Request.pathParam). Throw ApiError for a non-success envelope.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final int SUCCESS = 0;

    /** Handles one endpoint: returns the envelope's result (null for none) or throws ApiError. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A non-success envelope: {code, message, result: null}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A result sent as it is, as text/plain, without the envelope (the socket URLs). */
    public static final class PlainText {
        final String text;

        public PlainText(String text) {
            this.text = text;
        }
    }

    /** A result sent as it is, with its own status and content type, without the envelope (stored files). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What a route sees of the request. */
    public static class Request {
        public final String method;
        public final String path;
        /** Header names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Fields of an application/x-www-form-urlencoded body. */
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        /** A JSON body, else JsonNull. */
        public JsonElement json = JsonNull.INSTANCE;
        public byte[] body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The token header that the app sends once signed in ("" before). */
        public String token() {
            return headers.getOrDefault("token", "");
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        /** A query, form or top-level JSON field, in that order; null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json.isJsonObject() && json.getAsJsonObject().has(name) && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement value = json.getAsJsonObject().get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }

        /** The JSON body as an object of the given class. */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(json, type);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** All data, from the seed file and what the app has posted since. Lock it to change it. */
    public final JsonObject data;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public BackendServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(seed).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        startRoutes();
        LoginRoutes.install(this);
        HomeRoutes.install(this);
        GrabRoutes.install(this);
        TabRoutes.install(this);
        OrderRoutes.install(this);
        UploadRoutes.install(this);
        AuditRoutes.install(this);
        EsignRoutes.install(this);
        WalletRoutes.install(this);
        PayRoutes.install(this);
        DiscussRoutes.install(this);
        SettingRoutes.install(this);
        JoinRoutes.install(this);
        LogoutRoutes.install(this);
    }

    public BackendServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /**
     * The two socket URLs of the app's settings answer, as plain text, the push stand-in's
     * "host:port" and the client key.
     */
    public BackendServer servePush(PushServer push) {
        route("socket/address", request -> new PlainText(push.getAddress()));
        route("socket/key", request -> new PlainText(push.getPrivateKey()));
        return this;
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The JSON object data[name], made on first use. */
    public JsonObject table(String name) {
        synchronized (data) {
            if (!data.has(name)) {
                data.add(name, new JsonObject());
            }
            return data.getAsJsonObject(name);
        }
    }

    /** A field of a stored object as text, "" where it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The signed-in user of a request: users[phone] for the phone that tokens[token header] names. */
    public JsonObject user(Request request) {
        synchronized (data) {
            JsonElement phone = table("tokens").get(request.token());
            if (phone == null || !table("users").has(phone.getAsString())) {
                throw new ApiError(401, "请先登录");
            }
            return table("users").getAsJsonObject(phone.getAsString());
        }
    }

    // ---- the start of the app: intro tip, usage statistics, daily sign-in, update check ----

    private void startRoutes() {
        route("user/public/getCopywritingTip", request -> data.get("copywritingTip"));
        route("user/app/update", request -> data.get("appVersion"));
        // each return of the app to the foreground
        route("user/user/startPhoneStatistical", request -> {
            synchronized (data) {
                JsonObject starts = table("phoneStarts");
                String token = request.token();
                starts.addProperty(token, starts.has(token) ? starts.get(token).getAsInt() + 1 : 1);
            }
            return null;
        });
        // once a day per user, after 10 minutes of use (remark: the milliseconds used)
        route("user/signInRecord/signIn", request -> {
            String key = request.token() + "@" + LocalDate.now();
            synchronized (data) {
                JsonObject signIns = table("signIns");
                if (signIns.has(key)) {
                    throw new ApiError(1, "今天已经签到过了");
                }
                signIns.add(key, request.json);
            }
            return null;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        request.body = exchange.getRequestBody().readAllBytes();
        String contentType = request.headers.getOrDefault("content-type", "");
        if (contentType.startsWith("application/json") && request.body.length > 0) {
            request.json = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.form);
        }
        Route route = find(request);
        int status = 200;
        JsonObject envelope = new JsonObject();
        if (route == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no route: " + path);
        } else {
            try {
                Object result = route.handle(request);
                if (result instanceof Raw) {
                    send(exchange, ((Raw) result).status, ((Raw) result).contentType, ((Raw) result).bytes);
                    return;
                }
                if (result instanceof PlainText) {
                    send(exchange, 200, "text/plain; charset=utf-8", ((PlainText) result).text);
                    return;
                }
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("message", "success");
                envelope.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
                envelope.add("result", JsonNull.INSTANCE);
            } catch (Exception e) {
                status = 500;
                envelope.addProperty("code", 500);
                envelope.addProperty("message", String.valueOf(e));
            }
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(Request request) {
        Route exact = routes.get(request.path);
        if (exact != null) {
            return exact;
        }
        String[] parts = request.path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != parts.length || !entry.getKey().contains("{")) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                request.pathParams.putAll(params);
                return entry.getValue();
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
