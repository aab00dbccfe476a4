// Stand-in for the app's REST backend, which can't be had here: sensors (list, details, update,
// delete), parameters, alarms, firmware versions and the reports computed from stored readings
// (latest values, readings of a period, dew point, comfort range).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Http.Req;
import backend.Http.Resp;
import backend.Http.Validation;
import backend.State.Alarm;
import backend.State.Measurement;
import backend.State.Output;
import backend.State.Param;
import backend.State.Period;
import backend.State.Peripheral;
import backend.State.Sensor;
import backend.State.Setting;

import static backend.Http.dataOf;
import static backend.Http.message;
import static backend.Http.num;
import static backend.Http.ok;
import static backend.Http.str;
import static backend.Http.toDouble;
import static backend.Http.toInt;

final class SensorApi {

    private final State st;

    SensorApi(State st) {
        this.st = st;
    }

    // ------------------------------------------------------------------ sensors

    /** GET admin/sensor/sensors?per_page&page. */
    Resp list(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (Sensor x : st.sensorsOf(r.userId)) {
            items.add(st.sensorInfoJson(x));
        }
        return ok(Http.page(items, r, 15));
    }

    /** GET admin/sensor/sensors/{id} → SensorDetailsResponse at top level. */
    Resp details(Req r) {
        return ok(st.sensorDetailsJson(st.sensorOf(r.userId, r.intVar("id"))));
    }

    /**
     * PUT admin/sensor/sensors/{id} {name, outputs:[{id, peripheral_id ("" = unlink)}],
     * settings:[{param_id, min, max}]}: name and the listed outputs' links are set, the settings
     * list is replaced. All or nothing.
     */
    Resp update(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        JsonObject p = r.params;
        Validation v = new Validation();
        String name = v.requiredString(p, "name", "name", 255);

        Map<Output, Integer> links = new LinkedHashMap<>(); // output → peripheral id (null = unlink)
        JsonArray outputs = Http.arr(p, "outputs");
        if (outputs != null) {
            for (int i = 0; i < outputs.size(); i++) {
                JsonElement e = outputs.get(i);
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String f = "outputs." + i;
                Integer outId = toInt(o.get("id"));
                Output out = null;
                for (Output candidate : x.outputs) {
                    if (outId != null && candidate.id == outId) {
                        out = candidate;
                    }
                }
                if (out == null) {
                    v.add(f + ".id", "The selected " + f + ".id is invalid.");
                    continue;
                }
                JsonElement pe = o.get("peripheral_id");
                if (Http.isMissing(o, "peripheral_id")) {
                    links.put(out, null);
                    continue;
                }
                Integer pid = toInt(pe);
                Peripheral per = pid == null ? null : st.peripheral(pid);
                if (per == null || per.userId != r.userId) {
                    v.add(f + ".peripheral_id", "The selected " + f + ".peripheral_id is invalid.");
                    continue;
                }
                links.put(out, pid);
            }
        }

        List<Setting> settings = null;
        JsonArray settingsIn = Http.arr(p, "settings");
        if (settingsIn != null) {
            Map<Integer, Setting> byParam = new LinkedHashMap<>();
            for (int i = 0; i < settingsIn.size(); i++) {
                JsonElement e = settingsIn.get(i);
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String f = "settings." + i;
                Integer paramId = v.requiredInt(o, "param_id", f + ".param_id");
                Param param = paramId == null ? null : st.param(paramId);
                if (paramId != null && param == null) {
                    v.add(f + ".param_id", "The selected " + f + ".param_id is invalid.");
                }
                Integer min = v.optionalInt(o, "min", f + ".min");
                Integer max = v.optionalInt(o, "max", f + ".max");
                if (param == null || v.has(f + ".min") || v.has(f + ".max")) {
                    continue;
                }
                Setting s = new Setting();
                s.paramId = param.id;
                s.min = min != null ? min : param.defaultMin;
                s.max = max != null ? max : param.defaultMax;
                if (s.min > s.max) {
                    v.add(f + ".max", "The " + f + ".max must be greater than or equal to " + f + ".min.");
                    continue;
                }
                byParam.put(param.id, s);
            }
            settings = new ArrayList<>(byParam.values());
        }
        v.throwIfAny();

        x.name = name;
        for (Map.Entry<Output, Integer> l : links.entrySet()) {
            if (l.getValue() != null) {
                st.unlinkEverywhere(l.getValue()); // a peripheral drives one output at a time
            }
        }
        for (Map.Entry<Output, Integer> l : links.entrySet()) {
            l.getKey().peripheralId = l.getValue();
        }
        if (settings != null) {
            for (Setting s : settings) {
                s.id = st.newSettingId();
                for (Setting old : x.settings) {
                    if (old.paramId == s.paramId) {
                        s.id = old.id; // keep the id of a setting that stays
                    }
                }
            }
            x.settings = settings;
        }
        x.updatedAt = State.now();
        return message("Sensor updated successfully.");
    }

    /** DELETE admin/sensor/sensors/{id}: the sensor, its readings and alarms go. */
    Resp delete(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        st.sensors.remove(x);
        st.measurements.removeIf(m -> m.sensorId == x.id);
        st.alarms.removeIf(a -> a.sensorId == x.id);
        return message("Sensor deleted successfully.");
    }

    /** GET admin/sensor/params. */
    Resp params(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (Param p : st.params) {
            items.add(st.paramJson(p));
        }
        return ok(Http.page(items, r, 50));
    }

    /**
     * GET admin/sensor/alarms/{id}: stored alarms plus every reading outside the range of the
     * sensor's setting for that parameter, newest first.
     */
    Resp alarms(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        List<Object[]> found = new ArrayList<>(); // {time, id, content}
        for (Alarm a : st.alarms) {
            if (a.sensorId == x.id) {
                found.add(new Object[]{a.time, a.id, a.content});
            }
        }
        for (Measurement m : st.measurements) {
            if (m.sensorId != x.id) {
                continue;
            }
            Param p = st.paramByKey(m.key);
            if (p == null) {
                continue;
            }
            for (Setting s : x.settings) {
                if (s.paramId != p.id) {
                    continue;
                }
                String unit = p.unit == null ? "" : " " + p.unit;
                String content = null;
                if (m.value > s.max) {
                    content = p.name + " " + num(m.value) + unit + " is above the maximum " + s.max + unit;
                } else if (m.value < s.min) {
                    content = p.name + " " + num(m.value) + unit + " is below the minimum " + s.min + unit;
                }
                if (content != null) {
                    found.add(new Object[]{m.time, m.id, content});
                }
            }
        }
        found.sort(Comparator.comparingLong((Object[] a) -> (Long) a[0]).reversed());
        JsonArray data = new JsonArray();
        for (Object[] a : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) a[1]);
            o.addProperty("content", (String) a[2]);
            o.addProperty("measure_time", State.fmt((Long) a[0]));
            data.add(o);
        }
        return ok(dataOf(data));
    }

    /** GET admin/devices/{id}/software → {"version":{"old_version","new_version"}}. */
    Resp software(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        JsonObject v = new JsonObject();
        v.addProperty("old_version", x.version);
        String newest = st.newestVersion();
        v.addProperty("new_version", newest != null ? newest : x.version);
        JsonObject o = new JsonObject();
        o.add("version", v);
        return ok(o);
    }

    /** POST admin/devices/{id}/software: the sensor gets the newest version. */
    Resp updateSoftware(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        String newest = st.newestVersion();
        if (newest == null || (x.version != null && State.compareVersions(x.version, newest) >= 0)) {
            return message("The software is already up to date.");
        }
        x.version = newest;
        x.updatedAt = State.now();
        st.addNotification(r.userId, x.name + ": software updated to version " + newest + ".", "success", "software");
        return message("Software updated to version " + newest + ".");
    }

    // ------------------------------------------------------------------ reports

    /** GET admin/sensor/reports/{id} → {"data":{key:{value, created_at}} of the latest readings, "meta", "links"}. */
    Resp reports(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        JsonObject data = new JsonObject();
        for (String key : State.REPORT_KEYS) {
            Measurement m = st.latest(x.id, key);
            if (m != null) {
                data.add(key, State.readingJson(m));
            }
        }
        JsonObject o = dataOf(data);
        o.add("meta", new JsonObject());
        o.add("links", new JsonObject());
        return ok(o);
    }

    /** POST admin/sensor/reports/{id}/periods {param_id, period} → readings of the period, newest first. */
    Resp readings(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        Validation v = new Validation();
        Integer paramId = v.requiredInt(r.params, "param_id", "param id");
        Param param = paramId == null ? null : st.param(paramId);
        if (paramId != null && param == null) {
            v.add("param_id", "The selected param id is invalid.");
        }
        String periodValue = str(r.params, "period");
        Period period = null;
        if (periodValue == null || periodValue.trim().isEmpty()) {
            v.add("period", "The period field is required.");
        } else {
            for (Period pd : st.periods) {
                if (samePeriod(pd.value, periodValue)) {
                    period = pd;
                }
            }
            if (period == null) {
                v.add("period", "The selected period is invalid.");
            }
        }
        v.throwIfAny();
        long since = State.now() - period.hours * 3_600_000L;
        List<Measurement> found = new ArrayList<>();
        for (Measurement m : st.measurements) {
            if (m.sensorId == x.id && param.key.equals(m.key) && m.time >= since) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((Measurement m) -> m.time).reversed());
        JsonArray data = new JsonArray();
        for (Measurement m : found) {
            data.add(State.readingJson(m));
        }
        return ok(dataOf(data));
    }

    private static boolean samePeriod(String a, String b) {
        Double x = toDouble(new JsonPrimitive(a));
        Double y = toDouble(new JsonPrimitive(b));
        return x != null && y != null ? x.doubleValue() == y.doubleValue() : a.trim().equals(b.trim());
    }

    /** GET admin/sensor/periods → {"data":[{key, value}]}. */
    Resp periods(Req r) {
        JsonArray data = new JsonArray();
        for (Period p : st.periods) {
            JsonObject o = new JsonObject();
            o.addProperty("key", p.key);
            o.addProperty("value", p.value);
            data.add(o);
        }
        return ok(dataOf(data));
    }

    private String temperatureKey() {
        String k = str(st.comfort, "temperature_key");
        return k != null ? k : "inner_temperature";
    }

    private String humidityKey() {
        String k = str(st.comfort, "humidity_key");
        return k != null ? k : "humidity";
    }

    private String unit(String key) {
        Param p = st.paramByKey(key);
        return p == null ? null : p.unit;
    }

    /** GET admin/sensor/reports/{id}/dew-point: Magnus formula over the latest temperature and humidity. */
    Resp dewPoint(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        Measurement t = st.latest(x.id, temperatureKey());
        Measurement h = st.latest(x.id, humidityKey());
        JsonObject d = new JsonObject();
        d.addProperty("temperature_value", t == null ? null : num(t.value));
        d.addProperty("temperature_unit", unit(temperatureKey()));
        d.addProperty("humidity_value", h == null ? null : num(h.value));
        d.addProperty("humidity_unit", unit(humidityKey()));
        String dew = null;
        if (t != null && h != null && h.value > 0) {
            double b = 17.62;
            double c = 243.12;
            double gamma = Math.log(Math.min(h.value, 100.0) / 100.0) + b * t.value / (c + t.value);
            dew = num(Math.round(c * gamma / (b - gamma) * 10) / 10.0);
        }
        d.addProperty("dew_point_value", dew);
        d.addProperty("dew_point_unit", unit(temperatureKey()));
        d.addProperty("created_at", latestTime(t, h));
        return ok(dataOf(d));
    }

    /**
     * GET admin/sensor/reports/{id}/comfort-range: latest temperature and humidity against the
     * seed's comfort ranges (keys spelled "temperaure_" as the app reads them).
     */
    Resp comfortRange(Req r) {
        Sensor x = st.sensorOf(r.userId, r.intVar("id"));
        Measurement t = st.latest(x.id, temperatureKey());
        Measurement h = st.latest(x.id, humidityKey());
        double tMin = bound("temperature_min", 20);
        double tMax = bound("temperature_max", 26);
        double hMin = bound("humidity_min", 40);
        double hMax = bound("humidity_max", 60);
        String tUnit = unit(temperatureKey());
        String hUnit = unit(humidityKey());
        JsonObject d = new JsonObject();
        d.addProperty("temperaure_value", t == null ? null : num(t.value));
        d.addProperty("temperaure_unit", tUnit);
        d.addProperty("humidity_value", h == null ? null : num(h.value));
        d.addProperty("humidity_unit", hUnit);
        if (t == null || h == null) {
            d.add("comfort_value", null);
            d.addProperty("comfort_range_message", "Not enough readings to assess the comfort range.");
        } else {
            List<String> problems = new ArrayList<>();
            if (t.value < tMin) {
                problems.add("the temperature is below " + num(tMin) + " " + tUnit);
            } else if (t.value > tMax) {
                problems.add("the temperature is above " + num(tMax) + " " + tUnit);
            }
            if (h.value < hMin) {
                problems.add("the humidity is below " + num(hMin) + " " + hUnit);
            } else if (h.value > hMax) {
                problems.add("the humidity is above " + num(hMax) + " " + hUnit);
            }
            d.addProperty("comfort_value", problems.isEmpty());
            d.addProperty("comfort_range_message", problems.isEmpty()
                    ? "Temperature and humidity are within the comfort range."
                    : "Outside the comfort range: " + String.join(" and ", problems) + ".");
        }
        d.addProperty("created_at", latestTime(t, h));
        return ok(dataOf(d));
    }

    private double bound(String field, double def) {
        Double v = toDouble(st.comfort.get(field));
        return v != null ? v : def;
    }

    private static String latestTime(Measurement a, Measurement b) {
        long t = Math.max(a == null ? Long.MIN_VALUE : a.time, b == null ? Long.MIN_VALUE : b.time);
        return t == Long.MIN_VALUE ? null : State.fmt(t);
    }
}
