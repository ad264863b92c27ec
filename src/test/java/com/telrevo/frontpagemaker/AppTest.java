/*
 * Base for the Robolectric tests. Static helpers fake the connectivity state, drain or advance the
 * main looper, and deliver a permission answer to an activity. Tests call them between UI actions
 * because dialogs, toasts and ad loads posted to the main thread happen only when the looper is
 * idled.
 */
package com.telrevo.frontpagemaker;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/** What the system does around the app in the tests: the network, the main thread, permission answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /** A network with internet access (Robolectric's default network claims none). */
    static void online() {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the currently active network, so a check of that
        // network sees internet access.
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), capabilities);
    }

    /**
     * Only the default network's active flag changes; capabilities set by online are left as they
     * were.
     */
    static void offline() {
        shadowOf(connectivity()).setDefaultNetworkActive(false);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due; this is how tests
     * cross the countdown's one-second ticks.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The system's answer to the activity's last permission request; returns that request. */
    static ShadowActivity.PermissionsRequest answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Clearing pending started activities lets a later getNextStartedActivity see only what
        // this answer itself starts.
        shadowOf(activity).clearNextStartedActivities();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same result; a mixed answer needs a direct
        // onRequestPermissionsResult call instead.
        java.util.Arrays.fill(results, result);
        // As the system's dispatch does, the request is over before the answer reaches the app.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling runs what the answer posted, such as dialogs, toasts or snackbars, before the
        // caller inspects them.
        idle();
        return request;
    }
}
