// Stand-in for the app's REST backend, which can't be had here: the request/response types, the
// error type and the small JSON helpers shared by the route handlers of BackendServer.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** Nulls are written ("read_at": null, "image": null); '=' in Base64 stays unescaped. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One parsed request. path is relative to /api/ without leading or trailing slash. */
    static final class Req {
        final String path;
        final Headers headers;
        final Map<String, String> query;
        final String baseUrl;
        /** Body fields (JSON object, urlencoded form or multipart text parts). */
        final JsonObject params;
        /** Multipart parts that carried a filename, by part name. */
        final Map<String, Forms.Part> files;
        final Map<String, String> pathVars = new LinkedHashMap<>();
        int userId = -1;
        String token;

        Req(String path, Headers headers, Map<String, String> query, String baseUrl,
            JsonObject params, Map<String, Forms.Part> files) {
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.baseUrl = baseUrl;
            this.params = params;
            this.files = files;
        }

        String var(String name) {
            return pathVars.get(name);
        }

        /** A numeric path variable; anything else is a 404 as with route model binding. */
        int intVar(String name) {
            try {
                return Integer.parseInt(pathVars.get(name));
            } catch (RuntimeException e) {
                throw ApiError.notFound();
            }
        }

        int queryInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** What a handler returns. */
    static final class Resp {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Resp ok(JsonElement body) {
        return new Resp(200, body);
    }

    static Resp message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return ok(o);
    }

    static JsonObject dataOf(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** An error answer; thrown by handlers and turned into a response by BackendServer. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.has("message") ? body.get("message").getAsString() : "error " + status);
            this.status = status;
            this.body = body;
        }

        static ApiError of(int status, String message, boolean withErrorFlag) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            if (withErrorFlag) {
                o.addProperty("error", true);
            }
            return new ApiError(status, o);
        }

        static ApiError notFound() {
            return of(404, "Not found.", true);
        }

        static ApiError unauthenticated() {
            return of(401, "Unauthenticated.", false);
        }

        static ApiError methodNotAllowed(String method, List<String> allowed) {
            return of(405, "The " + method + " method is not supported for this route. Supported methods: "
                    + String.join(", ", allowed) + ".", true);
        }
    }

    /** Collects field errors and throws one 422 "The given data was invalid." with all of them. */
    static final class Validation {
        private final Map<String, List<String>> errors = new LinkedHashMap<>();

        void add(String field, String message) {
            errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
        }

        boolean has(String field) {
            return errors.containsKey(field);
        }

        void throwIfAny() {
            if (errors.isEmpty()) {
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("message", "The given data was invalid.");
            JsonObject e = new JsonObject();
            for (Map.Entry<String, List<String>> en : errors.entrySet()) {
                JsonArray a = new JsonArray();
                en.getValue().forEach(a::add);
                e.add(en.getKey(), a);
            }
            body.add("errors", e);
            throw new ApiError(422, body);
        }

        // --- typed readers that record an error and return null when the value is unusable ---

        /** A required non-blank string (numbers are accepted as their text). */
        String requiredString(JsonObject p, String field, String label, int maxLen) {
            String v = str(p, field);
            if (v == null || v.trim().isEmpty()) {
                add(field, "The " + label + " field is required.");
                return null;
            }
            if (v.length() > maxLen) {
                add(field, "The " + label + " may not be greater than " + maxLen + " characters.");
                return null;
            }
            return v.trim();
        }

        /** An integer that must be present. */
        Integer requiredInt(JsonObject p, String field, String label) {
            if (isMissing(p, field)) {
                add(field, "The " + label + " field is required.");
                return null;
            }
            return optionalInt(p, field, label);
        }

        /** An integer that may be absent (null). */
        Integer optionalInt(JsonObject p, String field, String label) {
            if (isMissing(p, field)) {
                return null;
            }
            Integer v = toInt(p.get(field));
            if (v == null) {
                add(field, "The " + label + " must be an integer.");
            }
            return v;
        }
    }

    static boolean isMissing(JsonObject p, String field) {
        JsonElement e = p == null ? null : p.get(field);
        return e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().trim().isEmpty());
    }

    /** String value of a primitive member, else null. */
    static String str(JsonObject p, String field) {
        JsonElement e = p == null ? null : p.get(field);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        return e.getAsString();
    }

    static JsonObject obj(JsonObject p, String field) {
        JsonElement e = p == null ? null : p.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject p, String field) {
        JsonElement e = p == null ? null : p.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** true/false, or their text forms ("true", "1", "on", "yes"); null when absent or unreadable. */
    static Boolean bool(JsonObject p, String field) {
        JsonElement e = p == null ? null : p.get(field);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive v = e.getAsJsonPrimitive();
        if (v.isBoolean()) {
            return v.getAsBoolean();
        }
        if (v.isNumber()) {
            return v.getAsDouble() != 0;
        }
        String s = v.getAsString().trim().toLowerCase();
        if (s.equals("true") || s.equals("1") || s.equals("on") || s.equals("yes")) {
            return true;
        }
        if (s.equals("false") || s.equals("0") || s.equals("off") || s.equals("no")) {
            return false;
        }
        return null;
    }

    /** An integral number or numeric text; null otherwise (also for 1.5). */
    static Integer toInt(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            BigDecimal d = new BigDecimal(e.getAsString().trim());
            return d.intValueExact();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static Double toDouble(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** 22.0 → "22", 22.40 → "22.4". Values of readings are sent as text, as ReportsInfo reads them. */
    static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Laravel-style page of a list: {"data":[...], "links":{...}, "meta":{...}}. */
    static JsonObject page(List<? extends JsonElement> all, Req r, int defaultPerPage) {
        int perPage = Math.max(1, Math.min(r.queryInt("per_page", defaultPerPage), 1000));
        int total = all.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int current = Math.max(1, r.queryInt("page", 1));
        int from = (current - 1) * perPage;
        int to = Math.min(total, from + perPage);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            data.add(all.get(i));
        }
        String path = r.baseUrl + r.path;
        JsonObject links = new JsonObject();
        links.addProperty("first", path + "?page=1");
        links.addProperty("last", path + "?page=" + lastPage);
        links.addProperty("prev", current > 1 ? path + "?page=" + (current - 1) : null);
        links.addProperty("next", current < lastPage ? path + "?page=" + (current + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", current);
        meta.addProperty("from", from < to ? from + 1 : null);
        meta.addProperty("last_page", lastPage);
        meta.addProperty("path", path);
        meta.addProperty("per_page", perPage);
        meta.addProperty("to", from < to ? to : null);
        meta.addProperty("total", total);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("links", links);
        o.add("meta", meta);
        return o;
    }
}
