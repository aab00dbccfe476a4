// Stand-in for firebase-messaging's FirebaseMessagingService (see FirebaseMessaging for why the
// real package is not used). Written from ReceiveNotificationService.kt, which extends it and
// overrides onMessageReceived(RemoteMessage). A message reaches the service as an Intent with the
// action the manifest filters on ("com.google.firebase.MESSAGING_EVENT"); its extras (as strings) become
// the RemoteMessage's data, and onMessageReceived runs on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /** Action of the intents that carry a message to the service. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** Called for each message received; the data map holds the message's extras as strings. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(stringExtras(intent.getExtras())));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static Map<String, String> stringExtras(Bundle extras) {
        Map<String, String> data = new LinkedHashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                @SuppressWarnings("deprecation")
                Object value = extras.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
        }
        return data;
    }
}
