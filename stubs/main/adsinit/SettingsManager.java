package adsinit;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.Tm;
import com.google.android.gms.internal.ads.db;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's MobileAdsSettingManager: the SDK is initialized once per process,
 * and each queued listener is told. Nothing is fetched.
 */
public final class SettingsManager {
    private static SettingsManager instance;
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public InitializationStatus initializationStatus() {
        return new InitializationStatus();
    }

    /** Makes the SDK's service, once. */
    public void prepare(Context context) {
        if (this.service == null) {
            this.service = new Service();
        }
    }

    public void initialize(Context context) {
        ArrayList<OnInitializationCompleteListener> queued;
        synchronized (this.lock) {
            this.initialized = true;
            this.initializing = false;
            queued = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete(this.initializationStatus());
        }
    }

    /** The SDK's service: it keeps the callback and the adapter provider it is handed. */
    public static final class Service {
        public Tm callback;
        public db provider;

        public void setCallback(Tm callback) {
            this.callback = callback;
        }

        public void setProvider(db provider) {
            this.provider = provider;
        }
    }
}
