// Stand-in for the app's REST backend, which can't be had here: the in-memory state (users,
// sessions, tokens, sensors, parameters, peripherals, measurements, notifications ...), loaded from
// seed.json, and the JSON views of it that the route handlers send.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Http.bool;
import static backend.Http.str;
import static backend.Http.toDouble;
import static backend.Http.toInt;

final class State {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The keys of the app's ReportsData, in its order. */
    static final String[] REPORT_KEYS = {"inner_temperature", "outer_temperature", "humidity",
            "carbon_dioxide", "carbon_monoxide", "flammable_gases_smoke", "alcohol", "pressure",
            "particles_pm_1", "particles_pm_2_5", "particles_pm_10", "volatile_organic_compounds"};

    static final class User {
        int id;
        String password;
        byte[] image;
        String firebaseToken;
        /** Every profile field except id, password and image (name, email, phone_number, ...). */
        JsonObject attrs = new JsonObject();
        long createdAt;
        long updatedAt;

        String email() {
            return str(attrs, "email");
        }
    }

    static final class Param {
        int id;
        String key;
        String name;
        String unit;
        int min;
        int max;
        int defaultMin;
        int defaultMax;
    }

    static final class Output {
        int id;
        String number;
        Integer peripheralId;
    }

    static final class Setting {
        int id;
        int paramId;
        int min;
        int max;
    }

    static final class Sensor {
        int id;
        int userId;
        String name;
        String code;
        String ipDhcp;
        String ipStatic;
        String mac;
        String version;
        long createdAt;
        long updatedAt;
        List<Output> outputs = new ArrayList<>();
        List<Setting> settings = new ArrayList<>();
    }

    static final class Peripheral {
        int id;
        int userId;
        String name;
        String description;
        int paramId;
        int min;
        int max;
        boolean on;
        long createdAt;
        long updatedAt;
    }

    static final class Measurement {
        int id;
        int sensorId;
        String key;
        double value;
        long time;
    }

    static final class Alarm {
        int id;
        int sensorId;
        String content;
        long time;
    }

    static final class Notification {
        String id;
        int userId;
        String message;
        String status;
        String type;
        long createdAt;
        Long readAt;
    }

    static final class Period {
        String key;
        String value;
        long hours;
    }

    final List<User> users = new ArrayList<>();
    final List<Param> params = new ArrayList<>();
    final List<Sensor> sensors = new ArrayList<>();
    final List<Peripheral> peripherals = new ArrayList<>();
    final List<Measurement> measurements = new ArrayList<>();
    final List<Alarm> alarms = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Period> periods = new ArrayList<>();
    final List<String> firmwareVersions = new ArrayList<>();
    /** session id (value of the auth_app cookie) → user id */
    final Map<String, Integer> sessions = new HashMap<>();
    /** bearer token → user id */
    final Map<String, Integer> tokens = new HashMap<>();
    JsonObject comfort = new JsonObject();

    private int nextUserId = 1;
    private int nextSensorId = 1;
    private int nextOutputId = 1;
    private int nextSettingId = 1;
    private int nextPeripheralId = 1;
    private int nextRecordId = 1; // measurements and stored alarms share ids, both show up as alarms
    private final SecureRandom random = new SecureRandom();

    // ------------------------------------------------------------------ time

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(FMT);
    }

    /** minutesAgo / daysAgo relative to now; now without either. */
    private static long time(JsonObject o, String prefix, long now) {
        Double v;
        if ((v = toDouble(o.get(prefix + "minutesAgo"))) != null) {
            return now - Math.round(v * 60_000L);
        }
        if ((v = toDouble(o.get(prefix + "daysAgo"))) != null) {
            return now - Math.round(v * 86_400_000L);
        }
        return now;
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ seed

    static State fromSeed(JsonObject seed) {
        State s = new State();
        long now = now();
        for (JsonElement e : list(seed, "users")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            User u = new User();
            Integer id = toInt(o.remove("id"));
            u.id = id != null ? id : s.nextUserId;
            JsonElement pw = o.remove("password");
            u.password = pw != null ? pw.getAsString() : "";
            u.createdAt = time(o, "", now);
            o.remove("minutesAgo");
            o.remove("daysAgo");
            u.updatedAt = u.createdAt;
            u.attrs = o;
            s.users.add(u);
            s.nextUserId = Math.max(s.nextUserId, u.id + 1);
        }
        int defaultUser = s.users.isEmpty() ? 1 : s.users.get(0).id;

        int pid = 1;
        for (JsonElement e : list(seed, "params")) {
            JsonObject o = e.getAsJsonObject();
            Param p = new Param();
            p.id = intOr(o, "id", pid);
            p.key = str(o, "key");
            p.name = str(o, "name") != null ? str(o, "name") : p.key;
            p.unit = str(o, "unit");
            p.min = intOr(o, "min", 0);
            p.max = intOr(o, "max", 100);
            p.defaultMin = intOr(o, "default_min", p.min);
            p.defaultMax = intOr(o, "default_max", p.max);
            s.params.add(p);
            pid = Math.max(pid, p.id + 1);
        }

        for (JsonElement e : list(seed, "periods")) {
            JsonObject o = e.getAsJsonObject();
            Period p = new Period();
            p.key = str(o, "key");
            p.value = str(o, "value");
            p.hours = Math.round(toDouble(o.get("value")) * 24); // value is in days
            s.periods.add(p);
        }

        for (JsonElement e : list(seed, "firmware_versions")) {
            s.firmwareVersions.add(e.getAsString());
        }
        JsonObject comfort = Http.obj(seed, "comfort");
        if (comfort != null) {
            s.comfort = comfort;
        }

        for (JsonElement e : list(seed, "peripherals")) {
            JsonObject o = e.getAsJsonObject();
            Peripheral p = new Peripheral();
            p.id = intOr(o, "id", s.nextPeripheralId);
            p.userId = intOr(o, "user_id", defaultUser);
            p.name = str(o, "device_name");
            p.description = str(o, "description");
            p.paramId = intOr(o, "param_id", 0);
            p.min = intOr(o, "min", 0);
            p.max = intOr(o, "max", 0);
            Boolean on = bool(o, "is_on");
            p.on = on != null && on;
            p.createdAt = time(o, "", now);
            p.updatedAt = p.createdAt;
            s.peripherals.add(p);
            s.nextPeripheralId = Math.max(s.nextPeripheralId, p.id + 1);
        }

        for (JsonElement e : list(seed, "sensors")) {
            JsonObject o = e.getAsJsonObject();
            Sensor x = new Sensor();
            x.id = intOr(o, "id", s.nextSensorId);
            x.userId = intOr(o, "user_id", defaultUser);
            x.name = str(o, "name");
            x.code = str(o, "code");
            x.ipDhcp = str(o, "ip_dhcp");
            x.ipStatic = str(o, "ip_static");
            x.mac = str(o, "mac_address");
            x.version = str(o, "software_version");
            x.createdAt = time(o, "", now);
            x.updatedAt = x.createdAt;
            for (JsonElement oe : list(o, "outputs")) {
                JsonObject oo = oe.getAsJsonObject();
                Output out = new Output();
                out.id = intOr(oo, "id", s.nextOutputId);
                out.number = str(oo, "output_number");
                out.peripheralId = toInt(oo.get("peripheral_id"));
                x.outputs.add(out);
                s.nextOutputId = Math.max(s.nextOutputId, out.id + 1);
            }
            for (JsonElement se : list(o, "settings")) {
                JsonObject so = se.getAsJsonObject();
                Setting st = new Setting();
                st.id = intOr(so, "id", s.nextSettingId);
                st.paramId = intOr(so, "param_id", 0);
                Param p = s.param(st.paramId);
                st.min = intOr(so, "min", p != null ? p.defaultMin : 0);
                st.max = intOr(so, "max", p != null ? p.defaultMax : 0);
                x.settings.add(st);
                s.nextSettingId = Math.max(s.nextSettingId, st.id + 1);
            }
            s.sensors.add(x);
            s.nextSensorId = Math.max(s.nextSensorId, x.id + 1);
        }

        // measurements: {"sensor_id":1, "key":"humidity", "points":[[minutesAgo, value], ...]}
        for (JsonElement e : list(seed, "measurements")) {
            JsonObject o = e.getAsJsonObject();
            int sensorId = intOr(o, "sensor_id", 0);
            String key = str(o, "key");
            for (JsonElement pe : list(o, "points")) {
                JsonArray pt = pe.getAsJsonArray();
                s.addMeasurement(sensorId, key, pt.get(1).getAsDouble(),
                        now - Math.round(pt.get(0).getAsDouble() * 60_000L));
            }
        }

        for (JsonElement e : list(seed, "alarms")) {
            JsonObject o = e.getAsJsonObject();
            Alarm a = new Alarm();
            a.id = s.nextRecordId++;
            a.sensorId = intOr(o, "sensor_id", 0);
            a.content = str(o, "content");
            a.time = time(o, "", now);
            s.alarms.add(a);
        }

        for (JsonElement e : list(seed, "notifications")) {
            JsonObject o = e.getAsJsonObject();
            Notification n = new Notification();
            n.id = str(o, "id") != null ? str(o, "id") : UUID.randomUUID().toString();
            n.userId = intOr(o, "user_id", defaultUser);
            n.message = str(o, "message");
            n.status = str(o, "status");
            n.type = str(o, "type");
            n.createdAt = time(o, "", now);
            if (o.has("read_minutesAgo") || o.has("read_daysAgo")) {
                n.readAt = time(o, "read_", now);
            }
            s.notifications.add(n);
        }
        return s;
    }

    private static List<JsonElement> list(JsonObject o, String field) {
        List<JsonElement> out = new ArrayList<>();
        JsonArray a = Http.arr(o, field);
        if (a != null) {
            a.forEach(out::add);
        }
        return out;
    }

    private static int intOr(JsonObject o, String field, int def) {
        Integer v = toInt(o.get(field));
        return v != null ? v : def;
    }

    // ------------------------------------------------------------------ lookups and changes

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users) {
            if (email.trim().equalsIgnoreCase(u.email())) {
                return u;
            }
        }
        return null;
    }

    User addUser(JsonObject attrs, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.attrs = attrs;
        u.password = password;
        u.createdAt = now();
        u.updatedAt = u.createdAt;
        users.add(u);
        return u;
    }

    Param param(int id) {
        for (Param p : params) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Param paramByKey(String key) {
        for (Param p : params) {
            if (p.key != null && p.key.equals(key)) {
                return p;
            }
        }
        return null;
    }

    /** The user's sensor, or a 404. */
    Sensor sensorOf(int userId, int id) {
        for (Sensor x : sensors) {
            if (x.id == id && x.userId == userId) {
                return x;
            }
        }
        throw Http.ApiError.notFound();
    }

    List<Sensor> sensorsOf(int userId) {
        List<Sensor> out = new ArrayList<>();
        for (Sensor x : sensors) {
            if (x.userId == userId) {
                out.add(x);
            }
        }
        out.sort(Comparator.comparingInt(x -> x.id));
        return out;
    }

    Peripheral peripheral(int id) {
        for (Peripheral p : peripherals) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The user's peripheral, or a 404. */
    Peripheral peripheralOf(int userId, int id) {
        Peripheral p = peripheral(id);
        if (p == null || p.userId != userId) {
            throw Http.ApiError.notFound();
        }
        return p;
    }

    Peripheral addPeripheral(int userId) {
        Peripheral p = new Peripheral();
        p.id = nextPeripheralId++;
        p.userId = userId;
        p.createdAt = now();
        p.updatedAt = p.createdAt;
        peripherals.add(p);
        return p;
    }

    Sensor addSensor(int userId, String name, String version) {
        Sensor x = new Sensor();
        x.id = nextSensorId++;
        x.userId = userId;
        x.name = name;
        x.code = String.format(Locale.ROOT, "SNS-%04d", x.id);
        x.version = version;
        x.createdAt = now();
        x.updatedAt = x.createdAt;
        for (String number : new String[]{"1", "2"}) {
            Output out = new Output();
            out.id = nextOutputId++;
            out.number = number;
            x.outputs.add(out);
        }
        sensors.add(x);
        return x;
    }

    /** A peripheral on parameter 1 in its default range, driven by output "1" of sensorId (0: none). */
    Peripheral addPeripheral(int userId, String name, int sensorId) {
        Peripheral p = addPeripheral(userId);
        Param param = param(1);
        p.name = name;
        p.paramId = 1;
        p.min = param.defaultMin;
        p.max = param.defaultMax;
        if (sensorId != 0) {
            sortedOutputs(sensorOf(userId, sensorId)).get(0).peripheralId = p.id;
        }
        return p;
    }

    int newSettingId() {
        return nextSettingId++;
    }

    /** Sensor and output a peripheral is linked to: {sensor, output}, or null. */
    Object[] linkOf(Peripheral p) {
        for (Sensor x : sensors) {
            for (Output o : x.outputs) {
                if (o.peripheralId != null && o.peripheralId == p.id) {
                    return new Object[]{x, o};
                }
            }
        }
        return null;
    }

    void unlinkEverywhere(int peripheralId) {
        for (Sensor x : sensors) {
            for (Output o : x.outputs) {
                if (o.peripheralId != null && o.peripheralId == peripheralId) {
                    o.peripheralId = null;
                    x.updatedAt = now();
                }
            }
        }
    }

    Measurement addMeasurement(int sensorId, String key, double value, long time) {
        Measurement m = new Measurement();
        m.id = nextRecordId++;
        m.sensorId = sensorId;
        m.key = key;
        m.value = value;
        m.time = time;
        measurements.add(m);
        return m;
    }

    /** Newest reading of that key on that sensor, or null. */
    Measurement latest(int sensorId, String key) {
        Measurement best = null;
        for (Measurement m : measurements) {
            if (m.sensorId == sensorId && m.key != null && m.key.equals(key)
                    && (best == null || m.time > best.time)) {
                best = m;
            }
        }
        return best;
    }

    Notification addNotification(int userId, String message, String status, String type) {
        Notification n = new Notification();
        n.id = UUID.randomUUID().toString();
        n.userId = userId;
        n.message = message;
        n.status = status;
        n.type = type;
        n.createdAt = now();
        notifications.add(n);
        return n;
    }

    /** Highest of the seed's firmware_versions by numeric dot segments (as the app compares them). */
    String newestVersion() {
        String best = null;
        for (String v : firmwareVersions) {
            if (best == null || compareVersions(v, best) > 0) {
                best = v;
            }
        }
        return best;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseLongOr0(x[i]) : 0;
            long q = i < y.length ? parseLongOr0(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long parseLongOr0(String s) {
        try {
            return Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ JSON views

    /** SensorUser: id, every stored profile field, image as Base64 (or null), timestamps. */
    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        for (Map.Entry<String, JsonElement> e : u.attrs.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("image", u.image == null ? null : Base64.getEncoder().encodeToString(u.image));
        o.addProperty("created_at", fmt(u.createdAt));
        o.addProperty("updated_at", fmt(u.updatedAt));
        return o;
    }

    JsonObject notificationJson(Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("read_at", n.readAt == null ? null : fmt(n.readAt));
        o.addProperty("created_at", fmt(n.createdAt));
        JsonObject d = new JsonObject();
        d.addProperty("message", n.message);
        d.addProperty("status", n.status);
        d.addProperty("type", n.type);
        o.add("data", d);
        return o;
    }

    private List<Output> sortedOutputs(Sensor x) {
        List<Output> outs = new ArrayList<>(x.outputs);
        outs.sort(Comparator.comparing((Output o) -> o.number == null ? "" : o.number).thenComparingInt(o -> o.id));
        return outs;
    }

    /** SensorInfo of the list: output_number_N / output_N_peripheral_name / _state from outputs. */
    JsonObject sensorInfoJson(Sensor x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("device_id", x.id);
        o.addProperty("name", x.name);
        o.addProperty("code", x.code);
        o.addProperty("software_version", x.version);
        List<Output> outs = sortedOutputs(x);
        for (int i = 1; i <= Math.max(2, outs.size()); i++) {
            Output out = i <= outs.size() ? outs.get(i - 1) : null;
            Peripheral p = out != null && out.peripheralId != null ? peripheral(out.peripheralId) : null;
            o.addProperty("output_number_" + i, out == null ? null : out.number);
            o.addProperty("output_" + i + "_peripheral_name", p == null ? null : p.name);
            o.addProperty("output_" + i + "_peripheral_state", p != null && p.on);
        }
        o.addProperty("ip_dhcp", x.ipDhcp);
        o.addProperty("ip_static", x.ipStatic);
        o.addProperty("mac_address", x.mac);
        o.add("devices_mechanics", new JsonArray());
        o.add("devices_users", new JsonArray());
        o.addProperty("created_at", fmt(x.createdAt));
        o.addProperty("updated_at", fmt(x.updatedAt));
        return o;
    }

    /** SensorDetailsResponse: not wrapped in "data". */
    JsonObject sensorDetailsJson(Sensor x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("name", x.name);
        o.addProperty("code", x.code);
        o.addProperty("ip_dhcp", x.ipDhcp);
        o.addProperty("mac_address", x.mac);
        o.addProperty("software_version", x.version);
        JsonArray outs = new JsonArray();
        for (Output out : sortedOutputs(x)) {
            Peripheral p = out.peripheralId != null ? peripheral(out.peripheralId) : null;
            JsonObject oo = new JsonObject();
            oo.addProperty("id", out.id);
            oo.addProperty("output_number", out.number);
            oo.addProperty("peripheral_id", p == null ? null : p.id);
            oo.addProperty("peripheral_name", p == null ? null : p.name);
            oo.addProperty("is_on", p != null && p.on);
            outs.add(oo);
        }
        o.add("outputs", outs);
        JsonArray settings = new JsonArray();
        for (Setting st : x.settings) {
            Param p = param(st.paramId);
            JsonObject so = new JsonObject();
            so.addProperty("id", st.id);
            so.addProperty("param_id", st.paramId);
            so.addProperty("min", st.min);
            so.addProperty("max", st.max);
            so.addProperty("key", p == null ? null : p.key);
            so.addProperty("name", p == null ? null : p.name);
            so.addProperty("unit", p == null ? null : p.unit);
            so.addProperty("default_min", p == null ? null : p.defaultMin);
            so.addProperty("default_max", p == null ? null : p.defaultMax);
            settings.add(so);
        }
        o.add("settings", settings);
        return o;
    }

    /** Entry of admin/sensor/params (the app reads it as SettingInfo). */
    JsonObject paramJson(Param p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("param_id", p.id);
        o.addProperty("key", p.key);
        o.addProperty("name", p.name);
        o.addProperty("unit", p.unit);
        o.addProperty("min", p.min);
        o.addProperty("max", p.max);
        o.addProperty("default_min", p.defaultMin);
        o.addProperty("default_max", p.defaultMax);
        return o;
    }

    /** PeripheralsInfo; the app maps its is_on from "set_is_on", "is_on" is sent as well. */
    JsonObject peripheralInfoJson(Peripheral p) {
        Object[] link = linkOf(p);
        Sensor x = link == null ? null : (Sensor) link[0];
        Output out = link == null ? null : (Output) link[1];
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("device_name", p.name);
        o.addProperty("description", p.description);
        o.addProperty("sensor_name", x == null ? null : x.name);
        o.addProperty("sensor_code", x == null ? null : x.code);
        o.addProperty("output_number", out == null ? null : out.number);
        o.addProperty("set_is_on", p.on);
        o.addProperty("is_on", p.on);
        return o;
    }

    /** The "data" of PeripheralsDetailsResponse. */
    JsonObject peripheralDetailsJson(Peripheral p) {
        Param param = param(p.paramId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("device_name", p.name);
        o.addProperty("description", p.description);
        if (param == null) {
            o.add("param", null);
        } else {
            JsonObject po = new JsonObject();
            po.addProperty("id", param.id);
            po.addProperty("key", param.key);
            po.addProperty("name", param.name);
            po.addProperty("unit", param.unit);
            po.addProperty("min", param.min);
            po.addProperty("max", param.max);
            o.add("param", po);
        }
        JsonObject c = new JsonObject();
        c.addProperty("param_id", p.paramId);
        c.addProperty("min", p.min);
        c.addProperty("max", p.max);
        c.addProperty("is_on", p.on);
        o.add("configuration", c);
        Object[] link = linkOf(p);
        o.addProperty("sensor_id", link == null ? null : ((Sensor) link[0]).id);
        o.addProperty("output_number", link == null ? null : ((Output) link[1]).number);
        return o;
    }

    /** ReportsInfo: {"value": text, "created_at": ...}. */
    static JsonObject readingJson(Measurement m) {
        JsonObject o = new JsonObject();
        o.addProperty("value", Http.num(m.value));
        o.addProperty("created_at", fmt(m.time));
        return o;
    }
}
