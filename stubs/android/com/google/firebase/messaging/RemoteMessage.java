// Stand-in for firebase-messaging's RemoteMessage (see FirebaseMessaging for why the real package
// is not used). Written from ReceiveNotificationService.kt, which reads only getData() (a
// Map<String, String>) and toString(). The public constructor lets tests, and
// FirebaseMessagingService's intent handling, build one from a data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The message's data payload; empty, never null, when there is none. */
    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + "}";
    }
}
