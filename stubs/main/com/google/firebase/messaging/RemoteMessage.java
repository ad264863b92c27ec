package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage: the delivered bundle, its data pairs and its notification. */
public final class RemoteMessage {
    public final Bundle bundle;
    /**
     * Never built from the bundle here, unlike Firebase's getNotification, which reads the
     * notification payload.
     */
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's own pairs: every string extra but the sender's and the service's (google., gcm.). */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : this.bundle.keySet()) {
            Object value = this.bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload's body. */
    public static final class Notification {
        public final String body;

        public Notification(NotificationParams payload) {
            this.body = payload.getString("body");
        }
    }
}
