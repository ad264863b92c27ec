/*
 * An empty completion callback for the ads SDK: the initialization status is received and dropped,
 * so nothing waits on or reacts to initialization finishing.
 */
package templates;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Queued by TemplateSelectionActivity for the ads SDK's initialization. The screen needs nothing
 * from the status: ads are requested on their own.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
