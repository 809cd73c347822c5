/*
 * A stand-in for the app's backend server, written for tests and local runs. Nothing of the real
 * server is here: it is a small JDK HttpServer that answers the endpoints the app's Retrofit
 * interfaces declare, with JSON shaped like the app's model classes, from in-memory state seeded
 * by the files under data/ (class-path resources backend/data/*.json). "{base}" in an answer stands for
 * this server's base URL and is replaced as the answer is sent.
 *
 * Adding an endpoint: write a method taking a Req and returning a Reply, and register it in
 * routes() under "METHOD /path" (path without query string, leading slash, no trailing slash).
 * Each area of the app keeps its endpoints in a class of its own beside this one (package-private
 * state and helpers below are shared with them), registered with one line at the end of routes().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A parsed request. query values are URL-decoded; body is the raw text ("" if none). */
    public record Req(String method, String path, Map<String, String> query, Headers headers, String body) {
        public String param(String name) {
            String v = query.get(name);
            return v == null ? null : v.trim();
        }

        /** The token from "Authorization: Bearer <token>" (a bare token is accepted too), or null. */
        public String bearer() {
            String h = headers.getFirst("Authorization");
            if (h == null || h.isBlank()) return null;
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
        }

        /** The body as parsed JSON (Map, List, ...), the raw text if it is not JSON, or null if empty. */
        public Object json() {
            if (body.isBlank()) return null;
            try { return GSON.fromJson(body, Object.class); } catch (RuntimeException e) { return body; }
        }
    }

    /** An answer: HTTP status, a body serialised as JSON, extra response headers. */
    public record Reply(int status, Object body, Map<String, String> headers) {
        static Reply ok(Object body) { return new Reply(200, body, Map.of()); }
        static Reply status(int status, Object body) { return new Reply(status, body, Map.of()); }
        /** Raw bytes (a page, an image, a media file) sent as they are, under the given content type. */
        static Reply raw(String contentType, byte[] bytes) { return new Reply(200, bytes, Map.of("Content-Type", contentType)); }
    }

    @FunctionalInterface
    public interface Handler { Reply handle(Req req) throws Exception; }

    /** One login session: the refresh token stays, the auth token can be renewed. */
    static final class Session {
        final long userId; final String refreshToken; String authToken;
        Session(long userId, String authToken, String refreshToken) {
            this.userId = userId; this.authToken = authToken; this.refreshToken = refreshToken;
        }
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final Map<String, Object> UNAUTHORIZED = msg(403, "Unauthorized");
    /** The login answer's banners: home's carousel (a live class and premium) and the trial prompts. */
    static final Map<String, Object> BANNER = Map.of("app_banners", load("config").get("app_banners"));
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool;
    final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    // All state below is guarded by `this`: every handler runs inside synchronized (this).
    private final Map<String, String> countryHeaders = new LinkedHashMap<>(); // data/country.json
    private final List<Map<String, Object>> countryInfo;           // data/countries.json
    final Map<String, Object> config;                      // data/config.json
    final Catalog catalog = new Catalog(list(load("boards").get("boards")));
    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Long> userByMobile = new HashMap<>();
    private final Map<String, Session> byAuthToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final Map<String, String[]> pendingOtp = new HashMap<>(); // mobile -> {otp, countryCode}
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, List<Object>> bodies = new HashMap<>();  // route -> accepted request bodies
    private long nextUserId = 5000;

    private BackendServer(int port) throws IOException {
        load("country").forEach((k, v) -> countryHeaders.put(k, str(v)));
        countryInfo = list(load("countries").get("country_info"));
        config = load("config");
        for (Object u : list(load("users").get("users"))) store(map(u));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    private void routes() {
        route("GET /v1/content/getCountry", this::currentCountry);
        route("GET /v1/content/getCountryList", r -> countryList());
        route("GET /v1/content/getCountries", r -> countryList());
        route("GET /v1/content/getConfig", this::countryConfig);
        route("GET /app-config", r -> Reply.ok(config.get("app_version")));
        route("GET /v1/user/sendotp", this::sendOtp);
        route("GET /v1/user/verifyotp", this::verifyOtp);
        route("POST /user-details", this::userDetails);
        route("POST /v1/user/refreshToken", this::refreshToken);
        route("POST /v1/user/registerDevice", this::registerDevice);
        route("POST /v1/user/newInstalls", r -> { keep(r); return Reply.ok(msg(200, "Install registered")); });
        route("POST /v1/user/saveAnalytics", r -> { keep(r); return Reply.ok(Map.of()); });
        SignInRoutes.register(this);
        ProfileRoutes.register(this);
        ChapterRoutes.register(this);
        SearchRoutes.register(this);
        SnapRoutes.register(this);
        GamesRoutes.register(this);
        PaymentRoutes.register(this);
        HomeRoutes.register(this);
        VideoRoutes.register(this);
    }

    // ---------------------------------------------------------------- public API

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start backend stand-in on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Adds or replaces the handler for "METHOD /path". */
    public synchronized void route(String methodAndPath, Handler handler) { routes.put(methodAndPath, handler); }

    /** "METHOD /path" of every request received, in order. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** Bodies accepted so far by the route "METHOD /path" (e.g. "POST /v1/user/registerDevice"). */
    public synchronized List<Object> bodies(String methodAndPath) {
        return new ArrayList<>(bodies.getOrDefault(methodAndPath, List.of()));
    }

    public synchronized String lastOtp(String mobileNo) { return lastOtp.get(mobileNo); }

    /** The stored user behind an auth or refresh token (a copy), or null. */
    public synchronized Map<String, Object> user(String token) {
        Session s = session(token, true);
        return s == null ? null : new LinkedHashMap<>(users.get(s.userId));
    }

    /** Stores a user (UserInfo JSON keys; "id" assigned if absent) and returns a fresh refresh token. */
    public synchronized String addUser(Map<String, Object> userPayload) {
        return newSession(store(userPayload)).refreshToken;
    }

    // ---------------------------------------------------------------- endpoints

    private Reply currentCountry(Req r) { return new Reply(200, Map.of(), countryHeaders); }

    private Reply countryList() {
        List<Map<String, String>> names = new ArrayList<>();
        for (Map<String, Object> c : countryInfo)
            names.add(Map.of("country_name", str(c.get("name")), "country_code", str(c.get("iso2"))));
        return Reply.ok(Map.of("code", 200, "message", "Success", "countries", names, "country_info", countryInfo));
    }

    /** AppConfigData for a country: config defaults, overlaid by that country's entry, plus its country_info. */
    private Reply countryConfig(Req r) {
        String code = r.param("country_code");
        code = (code == null || code.isEmpty() ? countryHeaders.get("cloudfront-viewer-country") : code).toUpperCase(Locale.ROOT);
        Object overrides = map(config.get("countries")).get(code);
        if (overrides == null) return Reply.ok(Map.of("code", 404, "data", Map.of()));
        Map<String, Object> data = new LinkedHashMap<>(map(config.get("defaults")));
        data.putAll(map(overrides));
        for (Map<String, Object> c : countryInfo) if (code.equals(c.get("iso2"))) data.putIfAbsent("country_info", c);
        return Reply.ok(Map.of("code", 200, "data", data));
    }

    private Reply sendOtp(Req r) {
        String mobile = r.param("mobileNo");
        if (mobile == null || !mobile.matches("\\d{6,15}"))
            return Reply.ok(msg(400, "Please enter a valid mobile number"));
        String otp = String.format("%04d", random.nextInt(10_000));
        String country = r.param("countryCode");
        pendingOtp.put(mobile, new String[] {otp, country == null ? "" : country});
        lastOtp.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return Reply.ok(msg(200, "1".equals(r.param("retry")) ? "OTP resent successfully" : "OTP sent successfully"));
    }

    private Reply verifyOtp(Req r) {
        String mobile = r.param("mobileNo"), otp = r.param("otp");
        String[] pending = mobile == null ? null : pendingOtp.get(mobile);
        if (pending == null || otp == null || !pending[0].equals(otp)) return Reply.ok(msg(403, "Invalid OTP"));
        pendingOtp.remove(mobile);
        Long id = userByMobile.get(mobile);
        boolean isNew = id == null;
        Map<String, Object> user = isNew ? store(newUser(mobile, pending[1])) : users.get(id);
        user.put("lastlogin", now());
        Session s = newSession(user);
        return Reply.ok(login(isNew ? 1 : 0, "OTP verified successfully", user, s));
    }

    private Reply userDetails(Req r) {
        Session s = session(r.bearer(), true);
        // The app reads the refusal from the body's code, so it comes with HTTP 200.
        if (s == null) return Reply.ok(UNAUTHORIZED);
        return Reply.ok(login(0, "Success", users.get(s.userId), s));
    }

    private Reply refreshToken(Req r) {
        Session s = session(r.bearer(), false);
        if (s == null) return Reply.status(403, UNAUTHORIZED);
        s.authToken = UUID.randomUUID().toString();   // earlier auth tokens of the session stay valid
        byAuthToken.put(s.authToken, s);
        return Reply.ok(Map.of("code", 200, "auth_token", s.authToken));
    }

    private Reply registerDevice(Req r) {
        if (session(r.bearer(), true) == null) return Reply.status(403, UNAUTHORIZED);
        keep(r);
        return Reply.ok(msg(200, "Device registered"));
    }

    // ---------------------------------------------------------------- state helpers

    Map<String, Object> newUser(String mobile, String countryCode) {
        String now = now();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("mobile", mobile);
        for (String k : new String[] {"first_name", "last_name", "email", "board_id", "board_name", "grade_id", "grade_name"}) u.put(k, "");
        u.put("user_type", "Student");
        u.put("registrationcountry", countryCode);
        u.put("registrationplatform", "android");
        u.put("ismobileconfirmed", 1);
        u.put("user_is_active", 1);
        u.put("navigation_bar_flag", 1);
        u.put("created_at", now);
        u.put("updated_at", now);
        u.put("user_settings", List.of(Map.of("key", "country", "value", countryCode)));
        return u;
    }

    /** Stores a user, assigning "id" if absent (ids are kept as whole numbers), and indexes its mobile. */
    Map<String, Object> store(Map<String, Object> fields) {
        long id = fields.get("id") instanceof Number n ? n.longValue() : ++nextUserId;
        nextUserId = Math.max(nextUserId, id);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.putAll(fields);
        load("user_defaults").forEach(user::putIfAbsent);   // a free user with no trial used, unless given
        user.put("id", id);
        users.put(id, user);
        if (user.get("mobile") instanceof String m && !m.isEmpty()) userByMobile.put(m, id);
        return user;
    }

    Session newSession(Map<String, Object> user) {
        Session s = new Session((Long) user.get("id"), UUID.randomUUID().toString(), UUID.randomUUID().toString());
        byAuthToken.put(s.authToken, s);
        byRefreshToken.put(s.refreshToken, s);
        return s;
    }

    Session session(String token, boolean authTokenToo) {
        if (token == null) return null;
        Session s = byRefreshToken.get(token);
        return s == null && authTokenToo ? byAuthToken.get(token) : s;
    }

    static Map<String, Object> login(int isNew, String message, Map<String, Object> user, Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("is_new", isNew);
        m.put("message", message);
        // The grades of the user's board, by name: home's grade editor offers those beside the user's own.
        List<Object> grades = new ArrayList<>();
        for (Map<String, Object> board : list(load("boards").get("boards")))
            if (str(board.get("board_id")).equals(str(user.get("board_id")))) for (Map<String, Object> g : list(board.get("grades"))) grades.add(g.get("grade_name"));
        user.put("entitle_grades", grades);
        m.put("user_payload", user);
        m.put("banner", BANNER);
        m.put("auth_token", s.authToken);
        m.put("refresh_token", s.refreshToken);
        return m;
    }

    void keep(Req r) { bodies.computeIfAbsent(r.method() + " " + r.path(), k -> new ArrayList<>()).add(r.json()); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String key = ex.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path;
            requests.add(key);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req req = new Req(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            Reply reply;
            try {
                synchronized (this) {
                    Handler h = routes.get(key);
                    // A route ending in "*" answers the paths under it (ids in the path).
                    for (Map.Entry<String, Handler> e : routes.entrySet())
                        if (h == null && e.getKey().endsWith("*") && key.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) h = e.getValue();
                    reply = h == null ? Reply.status(404, msg(404, "Not found")) : h.handle(req);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.status(500, msg(500, String.valueOf(e)));
            }
            byte[] out = reply.body() instanceof byte[] b ? b : GSON.toJson(reply.body()).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            reply.headers().forEach(ex.getResponseHeaders()::set);
            ex.sendResponseHeaders(reply.status(), out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The bytes of the class-path resource backend/data/NAME (a page, an image, a media file). */
    static byte[] file(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IllegalStateException("Missing class-path resource backend/data/" + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend/data/" + name, e);
        }
    }

    static Map<String, Object> load(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name + ".json")) {
            if (in == null) throw new IllegalStateException("Missing class-path resource backend/data/" + name + ".json");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend/data/" + name + ".json", e);
        }
    }

    static Map<String, Object> msg(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) { return (List<Map<String, Object>>) o; }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    /** A date and time as the app parses them ("yyyy-MM-dd HH:mm:ss"). */
    static String dateTime(LocalDateTime t) { return t.format(DATE_TIME); }

    static String now() { return dateTime(LocalDateTime.now()); }
}
