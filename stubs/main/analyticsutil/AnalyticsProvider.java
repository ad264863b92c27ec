package analyticsutil;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Stand-in for Firebase's analytics entry point: the process's one FirebaseAnalytics. */
public final class AnalyticsProvider {
    private static FirebaseAnalytics analytics;

    public static synchronized FirebaseAnalytics get() {
        if (analytics == null) {
            analytics = new FirebaseAnalytics();
        }
        return analytics;
    }
}
