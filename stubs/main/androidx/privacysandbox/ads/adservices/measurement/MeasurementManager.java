package androidx.privacysandbox.ads.adservices.measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's ad-services measurement (MeasurementManager): register answers the
 * API's status; registrations are kept, and nothing is sent.
 */
public class MeasurementManager {
    public final int status;
    public final List<Object[]> registrations = new ArrayList<>();

    public MeasurementManager(int status) {
        this.status = status;
    }

    public Object register() {
        return this.status;
    }

    public void registerInput(Uri attributionUrl, InputEvent inputEvent) {
        this.registrations.add(new Object[]{attributionUrl, inputEvent});
    }

    public void registerUri(Uri attributionSource) {
        this.registrations.add(new Object[]{attributionSource});
    }
}
