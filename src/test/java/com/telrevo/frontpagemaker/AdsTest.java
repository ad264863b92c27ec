/*
 * Checks two ad-side bridges without the app's screens. The first drives FullScreenAdCallback
 * against a stub remote listener. It counts opened and closed calls, expects a call from another
 * thread to be rejected, and expects a log line when the remote end throws. The second sends app,
 * click and source registrations through MeasurementHost and reads back what the measurement
 * client recorded, in call order.
 */
package com.telrevo.frontpagemaker;

import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.MotionEvent;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;

import app.frontpage.FullScreenAdCallback;
import app.measurement.MeasurementHost;
import app.measurement.RegisterAppCoroutineKt;
import app.measurement.RegisterClickCoroutineKt;
import app.measurement.RegisterSourceCoroutineKt;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.ut;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {
    @Test
    public void theMediationListenerHearsOfTheAdOnTheMainThreadOnly() throws Exception {
        kb remote = new kb();
        FullScreenAdCallback callback = new FullScreenAdCallback(new AbstractAdViewAdapter(), new ut(remote));
        // After one show and one dismiss, each counter on the stub is exactly 1.
        callback.onAdShowed();
        callback.onAdDismissed();
        assertEquals(1, remote.opened);
        assertEquals(1, remote.closed);

        // A dismiss off the main thread throws IllegalStateException, and closed stays at 1, so
        // the thread check runs before the remote listener is reached.
        Thread other = new Thread(() -> assertThrows(IllegalStateException.class, callback::onAdDismissed));
        other.start();
        other.join();
        assertEquals(1, remote.closed);

        // A remote whose c() throws RemoteException; the dismiss below must not let it escape and
        // must log the message under the Ads tag instead.
        kb gone = new kb() {
            @Override
            public void c() throws RemoteException {
                throw new RemoteException("listener died");
            }
        };
        new FullScreenAdCallback(new AbstractAdViewAdapter(), new ut(gone)).onAdDismissed();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("#007 Could not call remote method.")));
    }

    @Test
    public void measurementRegistrationsReachTheClient() {
        MeasurementManager client = new MeasurementManager(1);
        MeasurementHost host = new MeasurementHost(client);
        // A continuation that ignores its result and has an empty context lets the suspend
        // functions be called from Java.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        Uri click = Uri.parse("https://ads.example/click");
        Uri source = Uri.parse("https://ads.example/source");
        InputEvent tap = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);

        // registerApp's direct return value is compared with 1, the value the client was built
        // with.
        assertEquals(1, RegisterAppCoroutineKt.registerApp(host, caller));
        RegisterClickCoroutineKt.registerClick(host, click, tap, caller);
        RegisterSourceCoroutineKt.registerSource(host, source, caller);
        // registrations holds one array per call in order: index 0 has the click's uri and event,
        // and index 1 the source's uri, so registerApp adds no entry ahead of them.
        assertArrayEquals(new Object[]{click, tap}, client.registrations.get(0));
        assertArrayEquals(new Object[]{source}, client.registrations.get(1));
    }
}
