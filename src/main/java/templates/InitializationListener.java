package templates;

import ads.InitializationCompleteListener;

import com.google.android.gms.internal.ads.l8;

/**
 * Queued by TemplateSelectionActivity for the ads SDK's initialization. The screen needs nothing
 * from the status: ads are requested on their own.
 */
public final class InitializationListener implements InitializationCompleteListener {
    @Override
    public void onInitializationComplete(l8 status) {
    }
}
