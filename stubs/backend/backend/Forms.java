// Stand-in for the app's REST backend, which can't be had here: parsers for request bodies the app
// sends besides JSON (multipart/form-data, application/x-www-form-urlencoded), plus the mapping of
// bracketed form names ("contact_address[street]") onto nested JSON objects.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Forms {

    private Forms() {
    }

    /** One multipart part. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] data = new byte[0];

        /** Text of the part; a JSON-typed part holding a JSON string is unquoted. */
        String text() {
            String s = new String(data, StandardCharsets.UTF_8);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json")
                    && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
                try {
                    return JsonParser.parseString(s).getAsString();
                } catch (RuntimeException ignored) {
                    // keep the raw text
                }
            }
            return s;
        }
    }

    private static final Pattern PARAM = Pattern.compile(
            "([A-Za-z0-9_\\-*]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;]*))");

    /** Value of a header parameter such as boundary=..., name="...", or null. */
    static String headerParam(String header, String param) {
        if (header == null) {
            return null;
        }
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(param)) {
                String v = m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3).trim();
                return v;
            }
        }
        return null;
    }

    /** Parts of a multipart body; the boundary comes from the Content-Type or, failing that, the body. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) {
            boundary = sniffBoundary(body);
            if (boundary == null) {
                return parts;
            }
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'};
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int lineEnd = indexOf(body, crlf, start);
            if (lineEnd < 0) {
                break;
            }
            start = lineEnd + 2;
            int end = indexOf(body, nextDelim, start);
            if (end < 0) {
                break;
            }
            Part part = new Part();
            int headerEnd;
            int dataStart;
            if (end - start >= 2 && body[start] == '\r' && body[start + 1] == '\n') {
                headerEnd = start; // no headers at all
                dataStart = start + 2;
            } else {
                headerEnd = indexOf(body, blank, start);
                if (headerEnd < 0 || headerEnd > end) {
                    headerEnd = end;
                    dataStart = end;
                } else {
                    dataStart = headerEnd + 4;
                }
            }
            String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    part.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            line.substring(colon + 1).trim());
                }
            }
            String disposition = part.headers.get("content-disposition");
            part.name = headerParam(disposition, "name");
            part.filename = headerParam(disposition, "filename");
            part.contentType = part.headers.get("content-type");
            part.data = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            if (part.name != null) {
                parts.add(part);
            }
            pos = end + 2;
        }
        return parts;
    }

    private static String sniffBoundary(byte[] body) {
        if (body.length < 4 || body[0] != '-' || body[1] != '-') {
            return null;
        }
        int end = indexOf(body, new byte[]{'\r', '\n'}, 2);
        if (end < 0) {
            return null;
        }
        return new String(body, 2, end - 2, StandardCharsets.ISO_8859_1);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** name=value pairs of an urlencoded string, in order (names may repeat). */
    static List<String[]> parseUrlEncoded(String s) {
        List<String[]> out = new ArrayList<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            String v = eq >= 0 ? pair.substring(eq + 1) : "";
            out.add(new String[]{decode(k), decode(v)});
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * Puts a form value under its name into target: "a" → a, "a[b]" → a.b, "a[]" → appended to
     * array a (ignored when a is already an object, like the app's "contact_address[]" marker).
     */
    static void putNested(JsonObject target, String name, String value) {
        List<String> keys = new ArrayList<>();
        int br = name.indexOf('[');
        if (br <= 0 || !name.endsWith("]")) {
            target.add(name, new JsonPrimitive(value));
            return;
        }
        keys.add(name.substring(0, br));
        Matcher m = Pattern.compile("\\[([^\\]]*)\\]").matcher(name.substring(br));
        while (m.find()) {
            keys.add(m.group(1));
        }
        JsonObject cur = target;
        for (int i = 0; i < keys.size() - 1; i++) {
            String k = keys.get(i);
            boolean nextIsAppend = keys.get(i + 1).isEmpty();
            JsonElement existing = cur.get(k);
            if (nextIsAppend) {
                if (i + 1 != keys.size() - 1) {
                    return; // a[][b] is not needed by the app
                }
                if (existing == null || existing.isJsonPrimitive()) {
                    JsonArray a = new JsonArray();
                    cur.add(k, a);
                    existing = a;
                }
                if (existing.isJsonArray()) {
                    existing.getAsJsonArray().add(value);
                }
                return;
            }
            if (existing == null || !existing.isJsonObject()) {
                JsonObject o = new JsonObject();
                cur.add(k, o);
                existing = o;
            }
            cur = existing.getAsJsonObject();
        }
        cur.add(keys.get(keys.size() - 1), new JsonPrimitive(value));
    }
}
