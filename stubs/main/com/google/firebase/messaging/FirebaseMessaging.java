package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase's FirebaseMessaging: its executor f and the token. With no messaging
 * server, the token is issued here, a random id kept for the process.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Executor f = Executors.newSingleThreadExecutor();
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized String blockingGetToken() {
        if (this.token == null) {
            // A new id on each process start; an FCM token persists across restarts until
            // refreshed.
            this.token = UUID.randomUUID().toString();
        }
        return this.token;
    }
}
