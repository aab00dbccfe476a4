// Stand-in for firebase-messaging's FirebaseMessaging (the real package cannot work here: there is
// no FirebaseApp / google-services configuration and a token needs Google's servers). Written from
// LoginActivity.kt, which only calls FirebaseMessaging.getInstance().token.addOnCompleteListener.
// The token is made on this device: a random UUID stored in the app's SharedPreferences, so it stays
// the same across launches. It is delivered asynchronously, on the main looper, through the Task.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "messaging_token_store";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's messaging token, completed on the main looper. */
    public Task<String> getToken() {
        final TokenTask task = new TokenTask(main);
        main.post(() -> task.succeed(loadOrCreateToken()));
        return task;
    }

    private synchronized String loadOrCreateToken() {
        SharedPreferences prefs = applicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null || token.isEmpty()) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /**
     * getInstance() takes no Context, so the running Application is looked up through the
     * framework's ActivityThread (the same object the app gets from getApplicationContext()).
     */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Task completed once by this class; listeners always run on the main looper. */
    private static final class TokenTask extends Task<String> {
        private final Handler main;
        private final List<OnCompleteListener<String>> listeners = new ArrayList<>();
        private boolean complete;
        private String result;

        TokenTask(Handler main) {
            this.main = main;
        }

        void succeed(String value) {
            List<OnCompleteListener<String>> toCall;
            synchronized (this) {
                complete = true;
                result = value;
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<String> listener : toCall) {
                dispatch(listener);
            }
        }

        private void dispatch(final OnCompleteListener<String> listener) {
            main.post(() -> listener.onComplete(this));
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized String getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }

        @Override
        public Task<String> addOnCompleteListener(OnCompleteListener<String> listener) {
            boolean callNow;
            synchronized (this) {
                callNow = complete;
                if (!callNow) {
                    listeners.add(listener);
                }
            }
            if (callNow) {
                dispatch(listener);
            }
            return this;
        }
    }
}
