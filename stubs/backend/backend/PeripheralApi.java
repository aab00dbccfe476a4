// Stand-in for the app's REST backend, which can't be had here: peripherals (external devices a
// sensor output switches) — list, create, details, update, delete.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.Http.Req;
import backend.Http.Resp;
import backend.Http.Validation;
import backend.State.Param;
import backend.State.Peripheral;

import static backend.Http.bool;
import static backend.Http.dataOf;
import static backend.Http.ok;
import static backend.Http.str;

final class PeripheralApi {

    private final State st;

    PeripheralApi(State st) {
        this.st = st;
    }

    /** GET admin/sensor/peripherals-list[?per_page&page] → page of PeripheralsInfo. */
    Resp list(Req r) {
        List<Peripheral> mine = new ArrayList<>();
        for (Peripheral p : st.peripherals) {
            if (p.userId == r.userId) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingInt(p -> p.id));
        List<JsonObject> items = new ArrayList<>();
        for (Peripheral p : mine) {
            items.add(st.peripheralInfoJson(p));
        }
        return ok(Http.page(items, r, 50));
    }

    /** POST admin/sensor/peripherals {device_name, description, param_id, min, max, is_on}. */
    Resp create(Req r) {
        Peripheral values = validate(r.params);
        Peripheral p = st.addPeripheral(r.userId);
        copy(values, p);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Peripheral created successfully.");
        o.add("data", st.peripheralDetailsJson(p));
        return ok(o);
    }

    /** GET admin/sensor/peripherals/{id} → {"data":{id, device_name, description, param, configuration}}. */
    Resp details(Req r) {
        return ok(dataOf(st.peripheralDetailsJson(st.peripheralOf(r.userId, r.intVar("id")))));
    }

    /** PUT admin/sensor/peripherals/{id}, same body as create. */
    Resp update(Req r) {
        Peripheral p = st.peripheralOf(r.userId, r.intVar("id"));
        Peripheral values = validate(r.params);
        copy(values, p);
        p.updatedAt = State.now();
        return Http.message("Peripheral updated successfully.");
    }

    /** DELETE admin/sensor/peripherals/{id}: also unlinks it from every sensor output. */
    Resp delete(Req r) {
        Peripheral p = st.peripheralOf(r.userId, r.intVar("id"));
        st.unlinkEverywhere(p.id);
        st.peripherals.remove(p);
        return Http.message("Peripheral deleted successfully.");
    }

    private Peripheral validate(JsonObject b) {
        Validation v = new Validation();
        Peripheral out = new Peripheral();
        out.name = v.requiredString(b, "device_name", "device name", 255);
        String description = str(b, "description");
        if (description != null && description.length() > 1000) {
            v.add("description", "The description may not be greater than 1000 characters.");
        }
        out.description = description;
        Integer paramId = v.requiredInt(b, "param_id", "param id");
        Param param = paramId == null ? null : st.param(paramId);
        if (paramId != null && param == null) {
            v.add("param_id", "The selected param id is invalid.");
        }
        Integer min = v.requiredInt(b, "min", "min");
        Integer max = v.requiredInt(b, "max", "max");
        if (min != null && max != null && min > max) {
            v.add("max", "The max must be greater than or equal to min.");
        }
        Boolean on = false;
        if (!Http.isMissing(b, "is_on")) {
            on = bool(b, "is_on");
            if (on == null) {
                v.add("is_on", "The is on field must be true or false.");
            }
        }
        v.throwIfAny();
        out.paramId = param.id;
        out.min = min;
        out.max = max;
        out.on = on;
        return out;
    }

    private static void copy(Peripheral from, Peripheral to) {
        to.name = from.name;
        to.description = from.description;
        to.paramId = from.paramId;
        to.min = from.min;
        to.max = from.max;
        to.on = from.on;
    }
}
