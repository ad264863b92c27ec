package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase's NotificationParams: a notification payload's keys (gcm.n.* or gcm.notification.*). */
public final class NotificationParams {
    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean hasNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    /**
     * Takes the key without its prefix; Firebase's own getString takes the full gcm.n. key.
     */
    public String getString(String key) {
        String value = this.bundle.getString("gcm.n." + key);
        return value != null ? value : this.bundle.getString("gcm.notification." + key);
    }
}
