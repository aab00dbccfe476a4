// Stand-in for the transmitter's own HTTP server on its Wi-Fi access point (192.168.4.1 on the
// device), which can't be had here: a small JDK HTTP server that lists the Wi-Fi networks the
// transmitter sees (GET /host) and stores the network, password, name and user it is sent
// (POST /save), answering in plain text. Start it with TransmitterServer.start(port, networks...)
// from tests and point the app's setting sensor.transmitter.address at address(), or run main(port).
package transmitter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransmitterServer {

    /** A network the transmitter sees: its SSID and signal strength (dBm). */
    public static final class Network {
        public final String ssid;
        public final int signal;

        public Network(String ssid, int signal) {
            this.ssid = ssid;
            this.signal = signal;
        }
    }

    private final List<Network> networks;
    private final List<JsonObject> saved = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private TransmitterServer(int port, List<Network> networks) throws IOException {
        this.networks = networks;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/host", this::host);
        server.createContext("/save", this::save);
        server.start();
    }

    public static TransmitterServer start(int port, Network... networks) {
        try {
            return new TransmitterServer(port, List.of(networks));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** host:port, the value for the app's setting sensor.transmitter.address. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** What POST /save stored, oldest first. */
    public List<JsonObject> saved() {
        synchronized (saved) {
            return new ArrayList<>(saved);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The networks keyed by index, each as [ssid, signal]. */
    private void host(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("GET")) {
            reply(ex, 405, "application/json", "{}");
            return;
        }
        Map<String, String[]> body = new LinkedHashMap<>();
        for (int i = 0; i < networks.size(); i++) {
            Network n = networks.get(i);
            body.put(String.valueOf(i), new String[]{n.ssid, String.valueOf(n.signal)});
        }
        reply(ex, 200, "application/json", new Gson().toJson(body));
    }

    /** Stores {network, password, custom_name, user}; a network needs its password to be joined. */
    private void save(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            reply(ex, 405, "text/plain", "Method not allowed");
            return;
        }
        JsonObject req;
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            req = new Gson().fromJson(in, JsonObject.class);
        } catch (RuntimeException e) {
            req = null;
        }
        if (req == null || !req.has("network") || req.get("network").getAsString().isEmpty()) {
            reply(ex, 400, "text/plain", "No network given");
            return;
        }
        if (!req.has("password") || req.get("password").getAsString().isEmpty()) {
            reply(ex, 400, "text/plain", "No password given");
            return;
        }
        saved.add(req);
        reply(ex, 200, "text/plain", "Network " + req.get("network").getAsString() + " saved");
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        TransmitterServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081,
                new Network("HomeNet", -48), new Network("Office-2G", -67), new Network("Guest", -80));
        System.out.println("Transmitter stand-in on " + s.address());
    }
}
