// Stand-in for the app's REST backend, which can't be had here: a small in-memory HTTP server
// (JDK com.sun.net.httpserver) that serves the /api/ endpoints the app's jobs reach, with state
// loaded from seed.json. Start it with BackendServer.start(port) from tests, or run main(port).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Http.ApiError;
import backend.Http.Req;
import backend.Http.Resp;

public final class BackendServer {

    /** System property naming a seed file to use instead of the bundled seed.json. */
    public static final String SEED_PROPERTY = "backend.seed";

    private interface Handler {
        Resp handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Path variables when the path fits the pattern, else null. */
        Map<String, String> match(String[] segs) {
            if (segs.length != pattern.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equals(segs[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final State state;
    private final AuthApi auth;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean log;

    private BackendServer(State state, int port) throws IOException {
        this.state = state;
        this.auth = new AuthApi(state);
        SensorApi sensors = new SensorApi(state);
        PeripheralApi peripherals = new PeripheralApi(state);

        route("POST", "login", false, auth::login);
        route("POST", "refresh", false, auth::refresh);
        route("POST", "register", false, auth::register);
        route("POST", "password/email", false, auth::forgotPassword);
        route("POST", "logout", true, auth::logout);
        route("PUT", "admin/firebase/token", true, auth::firebaseToken);
        route("GET", "admin/profile", true, auth::profile);
        route("PUT", "admin/profile", true, auth::updateProfile);
        route("GET", "admin/notifications", true, auth::notifications);
        route("GET", "admin/notifications/unread-count", true, auth::unreadCount);
        route("PUT", "admin/notifications/{id}/read", true, auth::readNotification);

        route("GET", "admin/sensor/sensors", true, sensors::list);
        route("GET", "admin/sensor/sensors/{id}", true, sensors::details);
        route("PUT", "admin/sensor/sensors/{id}", true, sensors::update);
        route("DELETE", "admin/sensor/sensors/{id}", true, sensors::delete);
        route("GET", "admin/sensor/params", true, sensors::params);
        route("GET", "admin/sensor/alarms/{id}", true, sensors::alarms);
        route("GET", "admin/devices/{id}/software", true, sensors::software);
        route("POST", "admin/devices/{id}/software", true, sensors::updateSoftware);
        route("GET", "admin/sensor/reports/{id}", true, sensors::reports);
        route("POST", "admin/sensor/reports/{id}/periods", true, sensors::readings);
        route("GET", "admin/sensor/reports/{id}/dew-point", true, sensors::dewPoint);
        route("GET", "admin/sensor/reports/{id}/comfort-range", true, sensors::comfortRange);
        route("GET", "admin/sensor/periods", true, sensors::periods);

        route("GET", "admin/sensor/peripherals-list", true, peripherals::list);
        route("POST", "admin/sensor/peripherals", true, peripherals::create);
        route("GET", "admin/sensor/peripherals/{id}", true, peripherals::details);
        route("PUT", "admin/sensor/peripherals/{id}", true, peripherals::update);
        route("DELETE", "admin/sensor/peripherals/{id}", true, peripherals::delete);

        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private void route(String method, String pattern, boolean needsAuth, Handler h) {
        routes.add(new Route(method, pattern, needsAuth, h));
    }

    // ------------------------------------------------------------------ public API

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed (see {@link #loadSeed()}). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(State.fromSeed(loadSeed()), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/api/" — the app's base URL shape. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /**
     * Test set-up: a new sensor of the user with that e-mail, with outputs "1" and "2" unlinked and
     * no settings, as a freshly paired one; returns its id.
     */
    public int addSensor(String email, String name, String version) {
        synchronized (state) {
            return state.addSensor(state.userByEmail(email).id, name, version).id;
        }
    }

    /**
     * Test set-up: a new peripheral of the user with that e-mail, switched by parameter 1 in its
     * default range and off; output "1" of sensor sensorId drives it unless sensorId is 0. Returns
     * its id.
     */
    public int addPeripheral(String email, String name, int sensorId) {
        synchronized (state) {
            return state.addPeripheral(state.userByEmail(email).id, name, sensorId).id;
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs until killed; port from args[0], default 8080. -Dbackend.seed=path picks another seed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        s.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening on " + s.getBaseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    /** The seed: the file named by -Dbackend.seed, else stubs/backend/seed.json under the working directory. */
    static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty(SEED_PROPERTY);
        Path seed = prop != null && !prop.isEmpty() ? Paths.get(prop) : Paths.get("stubs", "backend", "seed.json");
        return parse(Files.readAllBytes(seed));
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            resp = dispatch(ex, method, rawPath, body);
        } catch (ApiError e) {
            resp = new Resp(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = new Resp(500, ApiError.of(500, "Server Error", true).body);
        }
        byte[] out = Http.GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        if (log) {
            System.out.println(method + " " + rawPath + " -> " + resp.status);
        }
        ex.sendResponseHeaders(resp.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Resp dispatch(HttpExchange ex, String method, String rawPath, byte[] body) {
        if (!rawPath.startsWith("/api/")) {
            throw ApiError.notFound();
        }
        String path = rawPath.substring("/api/".length());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] segs = path.split("/", -1);
        for (int i = 0; i < segs.length; i++) {
            segs[i] = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        Map<String, String> query = new LinkedHashMap<>();
        for (String[] kv : Forms.parseUrlEncoded(ex.getRequestURI().getRawQuery())) {
            query.put(kv[0], kv[1]);
        }

        JsonObject params = new JsonObject();
        Map<String, Forms.Part> files = new LinkedHashMap<>();
        boolean form = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, params, files);

        // a form POST may carry the intended verb in _method (the app's profile update does)
        if (form && method.equals("POST") && "PUT".equals(Http.str(params, "_method"))) {
            method = "PUT";
        }

        List<String> allowed = new ArrayList<>();
        for (Route route : routes) {
            Map<String, String> vars = route.match(segs);
            if (vars == null) {
                continue;
            }
            if (!route.method.equals(method)) {
                allowed.add(route.method);
                continue;
            }
            Req r = new Req(path, ex.getRequestHeaders(), query, getBaseUrl(), params, files);
            r.pathVars.putAll(vars);
            synchronized (state) {
                if (route.auth) {
                    auth.authenticate(r);
                }
                return route.handler.handle(r);
            }
        }
        if (!allowed.isEmpty()) {
            throw ApiError.methodNotAllowed(method, allowed);
        }
        throw ApiError.notFound();
    }

    /**
     * Fills params (and files) from a JSON, urlencoded or multipart body, as its Content-Type says.
     * Returns whether the body was a form.
     */
    private static boolean parseBody(String contentType, byte[] body, JsonObject params,
                                     Map<String, Forms.Part> files) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/form-data")) {
            for (Forms.Part part : Forms.parseMultipart(body, contentType)) {
                if (part.filename != null) {
                    files.put(part.name, part);
                } else {
                    Forms.putNested(params, part.name, new String(part.data, StandardCharsets.UTF_8));
                }
            }
            return true;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String[] kv : Forms.parseUrlEncoded(text)) {
                Forms.putNested(params, kv[0], kv[1]);
            }
            return true;
        }
        if (text.trim().isEmpty()) {
            return false;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw ApiError.of(400, "The request body is not valid JSON.", true);
        }
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (!json.isJsonNull()) {
            throw ApiError.of(400, "The request body must be a JSON object.", true);
        }
        return false;
    }
}
