package com.zalvovel.sensor.api.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalvovel.sensor.api.authentication.model.LoggedInUser;
import com.zalvovel.sensor.api.authentication.model.SensorUser;
import com.zalvovel.sensor.base.prefs.LocalPrefs;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Session state kept in LocalPrefs, so it survives a process restart: the signed-in user (as
 * JSON), the bearer token, the session cookie, the local-API flag and the remember-me e-mail and
 * password.
 * <p>
 * Written in Java on purpose: Kotlin callers use both the property form (loggedInUser,
 * loggedInUserEmail, loggedInUserPassword) and the getX()/setX() form of these members.
 * <p>
 * The token has one home: setLoggedInUserToken stores it, and both getLoginUserToken() and
 * getLoggedInUser().getLoggedInUserToken() read that same value.
 */
public class LoggedInUserCache {

    private static final String PREF_KEY_LOGGED_IN_USER = "logged_in_user";
    private static final String PREF_KEY_LOGGED_IN_USER_TOKEN = "logged_in_user_token";
    private static final String PREF_KEY_LOGGED_IN_USER_COOKIE = "logged_in_user_cookie";
    private static final String PREF_KEY_LOGGED_LOCAL_API_CALL = "logged_local_api_call";
    private static final String PREF_KEY_LOGGED_IN_USER_EMAIL = "logged_in_user_email";
    private static final String PREF_KEY_LOGGED_IN_USER_PASSWORD = "logged_in_user_password";

    private final LocalPrefs localPrefs;
    private final Gson gson = new Gson();

    // Serialized because userUnauthorized runs on OkHttp threads, possibly several at once.
    private final Subject<Unit> loggedInUserLogoutSubject = PublishSubject.<Unit>create().toSerialized();
    private final Subject<Unit> loggedInUserCacheUpdatesSubject = PublishSubject.<Unit>create().toSerialized();

    public LoggedInUserCache(@NonNull LocalPrefs localPrefs) {
        this.localPrefs = localPrefs;
    }

    /**
     * Emits once each time the server rejects the session (HTTP 401 while a user is stored). The
     * session data is already cleared when it emits. Not replayed to later subscribers.
     */
    @NonNull
    public Observable<Unit> getLoggedInUserLogout() {
        return loggedInUserLogoutSubject.hide();
    }

    /**
     * Emits each time a user is stored with setLoggedInUser; read the new user from
     * getLoggedInUser(). Not replayed to later subscribers.
     */
    @NonNull
    public Observable<Unit> getLoggedInUserCacheUpdates() {
        return loggedInUserCacheUpdatesSubject.hide();
    }

    /**
     * Null when no user is stored (never logged in, logged out, or the stored JSON is unreadable).
     */
    @Nullable
    public LoggedInUser getLoggedInUser() {
        String userJson = localPrefs.getString(PREF_KEY_LOGGED_IN_USER, null);
        if (userJson == null || userJson.isEmpty()) {
            return null;
        }
        SensorUser sensorUser;
        try {
            sensorUser = gson.fromJson(userJson, SensorUser.class);
        } catch (JsonParseException e) {
            Timber.e(e, "Stored user could not be read");
            return null;
        }
        if (sensorUser == null) {
            return null;
        }
        return new LoggedInUser(sensorUser, getLoginUserToken());
    }

    /**
     * A null user removes the stored one. The token is kept either way.
     */
    public void setLoggedInUser(@Nullable SensorUser sensorUser) {
        localPrefs.putString(PREF_KEY_LOGGED_IN_USER, sensorUser == null ? null : gson.toJson(sensorUser));
        loggedInUserCacheUpdatesSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Stores the bearer token when subscribed and emits the stored value ("" for null), so it can
     * be a step of a flatMap chain.
     */
    @NonNull
    public Single<String> setLoggedInUserToken(@Nullable String token) {
        return Single.fromCallable(() -> {
            localPrefs.putString(PREF_KEY_LOGGED_IN_USER_TOKEN, token);
            return token == null ? "" : token;
        });
    }

    @Nullable
    public String getLoginUserToken() {
        return localPrefs.getString(PREF_KEY_LOGGED_IN_USER_TOKEN, null);
    }

    @Nullable
    public String getLoggedInUserCookieToken() {
        return localPrefs.getString(PREF_KEY_LOGGED_IN_USER_COOKIE, null);
    }

    public void setLoggedInUserCookieToken(@Nullable String cookieToken) {
        localPrefs.putString(PREF_KEY_LOGGED_IN_USER_COOKIE, cookieToken);
    }

    /**
     * True while requests go to the transmitter on the local network, which must not receive the
     * token or cookie. False until set.
     */
    public boolean getLoggedLocalAPICall() {
        return localPrefs.getBoolean(PREF_KEY_LOGGED_LOCAL_API_CALL, false);
    }

    public void setLoggedLocalAPICall(boolean localAPICall) {
        localPrefs.putBoolean(PREF_KEY_LOGGED_LOCAL_API_CALL, localAPICall);
    }

    /**
     * The server no longer accepts the session: drops it, then tells getLoggedInUserLogout()
     * subscribers. Because the user is gone afterwards, further 401s do not emit again.
     */
    public void userUnauthorized() {
        clearLoggedInUserLocalPrefs();
        loggedInUserLogoutSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Removes the user, token, cookie and local-API flag. The remember-me e-mail and password stay,
     * because the login screen fills its fields from them after a logout.
     */
    public void clearLoggedInUserLocalPrefs() {
        localPrefs.remove(
                PREF_KEY_LOGGED_IN_USER,
                PREF_KEY_LOGGED_IN_USER_TOKEN,
                PREF_KEY_LOGGED_IN_USER_COOKIE,
                PREF_KEY_LOGGED_LOCAL_API_CALL
        );
    }

    @Nullable
    public String getLoggedInUserEmail() {
        return localPrefs.getString(PREF_KEY_LOGGED_IN_USER_EMAIL, null);
    }

    public void setLoggedInUserEmail(@Nullable String email) {
        localPrefs.putString(PREF_KEY_LOGGED_IN_USER_EMAIL, email);
    }

    @Nullable
    public String getLoggedInUserPassword() {
        return localPrefs.getString(PREF_KEY_LOGGED_IN_USER_PASSWORD, null);
    }

    public void setLoggedInUserPassword(@Nullable String password) {
        localPrefs.putString(PREF_KEY_LOGGED_IN_USER_PASSWORD, password);
    }
}
