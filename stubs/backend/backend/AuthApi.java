// Stand-in for the app's REST backend, which can't be had here: login (session cookie), refresh
// (bearer token), register, password reset request, logout, device token, profile and the
// notifications of the logged-in user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import backend.Http.ApiError;
import backend.Http.Req;
import backend.Http.Resp;
import backend.Http.Validation;
import backend.State.Notification;
import backend.State.User;

import static backend.Http.bool;
import static backend.Http.dataOf;
import static backend.Http.message;
import static backend.Http.obj;
import static backend.Http.ok;
import static backend.Http.str;
import static backend.Http.toInt;

final class AuthApi {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** Cookie names the app's SaveReceivedCookiesInterceptor keeps; the login's client picks one. */
    private static final List<String> COOKIE_CLIENTS = Arrays.asList("app", "web", "shop");

    private final State st;

    AuthApi(State st) {
        this.st = st;
    }

    // ------------------------------------------------------------------ bearer / cookie

    /** Sets r.userId and r.token from "Authorization: Bearer <live token>", else 401. */
    void authenticate(Req r) {
        String h = r.headers.getFirst("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String token = h.substring(7).trim();
            Integer uid = st.tokens.get(token);
            if (uid != null && st.user(uid) != null) {
                r.userId = uid;
                r.token = token;
                return;
            }
        }
        throw ApiError.unauthenticated();
    }

    /** Session id from the Cookie header(s): auth_app, auth_web or auth_shop. */
    private static String sessionCookie(Req r) {
        List<String> cookieHeaders = r.headers.get("Cookie");
        if (cookieHeaders == null) {
            return null;
        }
        for (String header : cookieHeaders) {
            for (String c : header.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) {
                    String name = c.substring(0, eq).trim();
                    if (name.equals("auth_app") || name.equals("auth_web") || name.equals("auth_shop")) {
                        return c.substring(eq + 1).trim();
                    }
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ endpoints

    /** POST login {email, password, client} → message + Set-Cookie auth_app=<session>. */
    Resp login(Req r) {
        Validation v = new Validation();
        String email = v.requiredString(r.params, "email", "email", 255);
        String password = str(r.params, "password");
        if (password == null || password.isEmpty()) {
            v.add("password", "The password field is required.");
        }
        v.throwIfAny();
        User u = st.userByEmail(email);
        if (u == null || !u.password.equals(password)) {
            throw ApiError.of(422, "These credentials do not match our records.", true);
        }
        String client = str(r.params, "client");
        String cookieName = "auth_" + (client != null && COOKIE_CLIENTS.contains(client) ? client : "app");
        String session = st.randomToken(20);
        st.sessions.put(session, u.id);
        JsonObject body = new JsonObject();
        body.addProperty("message", "Login successful.");
        return ok(body).header("Set-Cookie", cookieName + "=" + session + "; Path=/; HttpOnly");
    }

    /** POST refresh (multipart part client), user from the session cookie → new access token. */
    Resp refresh(Req r) {
        Validation v = new Validation();
        v.requiredString(r.params, "client", "client", 50);
        v.throwIfAny();
        String session = sessionCookie(r);
        Integer uid = session == null ? null : st.sessions.get(session);
        if (uid == null || st.user(uid) == null) {
            throw ApiError.unauthenticated();
        }
        String token = st.randomToken(30);
        st.tokens.put(token, uid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 3600);
        return ok(o);
    }

    /** POST register (RegisterRequest JSON). */
    Resp register(Req r) {
        JsonObject p = r.params;
        Validation v = new Validation();
        String name = v.requiredString(p, "name", "name", 255);
        String email = checkEmail(v, p, null);
        String password = checkPassword(v, p, true);
        Boolean terms = bool(p, "terms_of_use");
        if (terms != null && !terms) {
            v.add("terms_of_use", "The terms of use must be accepted.");
        }
        v.throwIfAny();

        JsonObject attrs = new JsonObject();
        attrs.addProperty("name", name);
        attrs.addProperty("email", email);
        attrs.addProperty("first_name", name);
        attrs.addProperty("last_name", str(p, "last_name"));
        attrs.addProperty("type_account", str(p, "type_account"));
        attrs.addProperty("personal_information", bool(p, "personal_information"));
        attrs.addProperty("terms_of_use", terms);
        attrs.addProperty("newsletter", false);
        JsonArray roles = new JsonArray();
        JsonArray requested = Http.arr(p, "roles");
        if (requested != null) {
            for (JsonElement e : requested) {
                Integer id = toInt(e);
                if (id != null) {
                    JsonObject role = new JsonObject();
                    role.addProperty("id", id);
                    roles.add(role);
                }
            }
        }
        attrs.add("roles", roles);
        st.addUser(attrs, password);
        return message("Registration successful. You can now log in.");
    }

    /** Validates the required email of p: an address that no user other than self has. */
    private String checkEmail(Validation v, JsonObject p, User self) {
        String email = v.requiredString(p, "email", "email", 255);
        if (email != null && !EMAIL.matcher(email).matches()) {
            v.add("email", "The email must be a valid email address.");
        } else if (email != null) {
            User other = st.userByEmail(email);
            if (other != null && other != self) {
                v.add("email", "The email has already been taken.");
            }
        }
        return email;
    }

    /** Validates password (+ password_confirmation) of p; returns it, or null when absent/invalid. */
    private static String checkPassword(Validation v, JsonObject p, boolean required) {
        String password = str(p, "password");
        if (password == null || password.isEmpty()) {
            if (required) {
                v.add("password", "The password field is required.");
            }
            return null;
        }
        if (password.length() < 8) {
            v.add("password", "The password must be at least 8 characters.");
        }
        if (!password.equals(str(p, "password_confirmation"))) {
            v.add("password", "The password confirmation does not match.");
        }
        return v.has("password") ? null : password;
    }

    /** POST password/email (form field email). */
    Resp forgotPassword(Req r) {
        Validation v = new Validation();
        String email = v.requiredString(r.params, "email", "email", 255);
        v.throwIfAny();
        User u = st.userByEmail(email);
        if (u == null) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "We can't find a user with that email address.");
            JsonObject errors = new JsonObject();
            JsonArray a = new JsonArray();
            a.add("We can't find a user with that email address.");
            errors.add("email", a);
            body.add("errors", errors);
            throw new ApiError(422, body);
        }
        // Nothing here sends mail: a known address only gets this success message back, and the
        // reset link it mentions is never made.
        return message("We have emailed your password reset link!");
    }

    /** POST logout: the bearer token (and the session of the cookie, if any) stop working. */
    Resp logout(Req r) {
        st.tokens.remove(r.token);
        String session = sessionCookie(r);
        if (session != null && Integer.valueOf(r.userId).equals(st.sessions.get(session))) {
            st.sessions.remove(session);
        }
        return message("Successfully logged out.");
    }

    /** PUT admin/firebase/token {registration_token}. */
    Resp firebaseToken(Req r) {
        Validation v = new Validation();
        String token = v.requiredString(r.params, "registration_token", "registration token", 4096);
        v.throwIfAny();
        st.user(r.userId).firebaseToken = token;
        return message("Device token updated successfully.");
    }

    /** GET admin/profile → {"data": SensorUser}. */
    Resp profile(Req r) {
        return ok(dataOf(st.userJson(st.user(r.userId))));
    }

    /**
     * PUT admin/profile: JSON UpdateProfileRequest, or the multipart form POSTed with _method=PUT
     * (text parts, bracketed address names, optional file part "image").
     */
    Resp updateProfile(Req r) {
        User u = st.user(r.userId);
        JsonObject p = r.params;
        Validation v = new Validation();
        String name = v.requiredString(p, "name", "name", 255);
        String email = checkEmail(v, p, u);
        String password = checkPassword(v, p, false);
        Forms.Part image = r.files.get("image");
        if (image != null && image.data.length == 0) {
            v.add("image", "The image must be a file.");
        }
        v.throwIfAny();

        JsonObject a = u.attrs;
        a.addProperty("name", name);
        a.addProperty("email", email);
        for (String f : new String[]{"first_name", "last_name", "phone_number", "firm", "nip", "type_account"}) {
            if (str(p, f) != null) {
                a.addProperty(f, str(p, f));
            }
        }
        for (String f : new String[]{"personal_information", "terms_of_use", "newsletter"}) {
            if (bool(p, f) != null) {
                a.addProperty(f, bool(p, f));
            }
        }
        copyAddress(p, "contact_address", "", a);
        copyAddress(p, "shipping_address", "shipping_", a);
        copyAddress(p, "invoice_address", "invoice_", a);
        if (image != null) {
            u.image = image.data;
        }
        if (password != null) {
            u.password = password;
        }
        u.updatedAt = State.now();
        return message(password != null ? "Password changed successfully." : "Profile updated successfully.");
    }

    private static void copyAddress(JsonObject p, String field, String prefix, JsonObject attrs) {
        JsonObject addr = obj(p, field);
        if (addr == null) {
            return;
        }
        for (String f : new String[]{"street", "city", "post_code", "country"}) {
            String val = str(addr, f);
            if (val != null) {
                attrs.addProperty(prefix + f, val);
            }
        }
    }

    // ------------------------------------------------------------------ notifications

    private List<Notification> notificationsOf(int userId) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : st.notifications) {
            if (n.userId == userId) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong((Notification n) -> n.createdAt).reversed());
        return out;
    }

    /** GET admin/notifications → page of {id, read_at, created_at, data{message, status, type}}, newest first. */
    Resp notifications(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (Notification n : notificationsOf(r.userId)) {
            items.add(st.notificationJson(n));
        }
        return ok(Http.page(items, r, 15));
    }

    /** PUT admin/notifications/{id}/read. */
    Resp readNotification(Req r) {
        String id = r.var("id");
        for (Notification n : notificationsOf(r.userId)) {
            if (n.id.equals(id)) {
                if (n.readAt == null) {
                    n.readAt = State.now();
                }
                return message("Notification marked as read.");
            }
        }
        throw ApiError.notFound();
    }

    /** GET admin/notifications/unread-count → {"data": n}. */
    Resp unreadCount(Req r) {
        int n = 0;
        for (Notification x : notificationsOf(r.userId)) {
            if (x.readAt == null) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("data", n);
        return ok(o);
    }
}
