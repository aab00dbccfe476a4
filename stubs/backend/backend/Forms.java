// Stand-in for the app's REST backend, which can't be had here: readers for the request bodies the
// app sends besides JSON (multipart/form-data, through OkHttp's MultipartReader, and
// application/x-www-form-urlencoded), plus the mapping of bracketed form names
// ("contact_address[street]") onto nested JSON objects.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Http.ApiError;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

final class Forms {

    private Forms() {
    }

    /** One multipart part. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    private static final Pattern PARAM = Pattern.compile(
            "([A-Za-z0-9_\\-*]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;]*))");

    /** Value of a header parameter such as name="...", or null. */
    static String headerParam(String header, String param) {
        if (header == null) {
            return null;
        }
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(param)) {
                return m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3).trim();
            }
        }
        return null;
    }

    /** Named parts of a multipart body; the boundary comes from the Content-Type. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.get(contentType)))) {
            MultipartReader.Part next;
            while ((next = reader.nextPart()) != null) {
                try (MultipartReader.Part part = next) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = headerParam(disposition, "name");
                    if (name != null) {
                        parts.add(new Part(name, headerParam(disposition, "filename"), part.body().readByteArray()));
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            throw ApiError.of(400, "The request body is not a valid multipart form.", true);
        }
        return parts;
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
     * Puts a form value under its name into target: "a" → a, "a[b]" → a.b. The app's "a[]" parts
     * (a label sent beside the address fields) are left out.
     */
    static void putNested(JsonObject target, String name, String value) {
        int br = name.indexOf('[');
        if (br <= 0 || !name.endsWith("]")) {
            target.addProperty(name, value);
            return;
        }
        String key = name.substring(br + 1, name.length() - 1);
        if (key.isEmpty()) {
            return;
        }
        String field = name.substring(0, br);
        JsonObject nested = Http.obj(target, field);
        if (nested == null) {
            nested = new JsonObject();
            target.add(field, nested);
        }
        nested.addProperty(key, value);
    }
}
