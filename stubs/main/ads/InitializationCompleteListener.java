package ads;

import com.google.android.gms.internal.ads.l8;

/** Stand-in for the ads SDK's OnInitializationCompleteListener. */
public interface InitializationCompleteListener {
    void onInitializationComplete(l8 status);
}
