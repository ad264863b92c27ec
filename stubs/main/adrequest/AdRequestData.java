package adrequest;

import adhelper.AdHelper;

/** Stand-in for the ads SDK's ad request in its second form, made from the app's AdHelper(14). */
public final class AdRequestData {
    public final AdHelper builder;

    public AdRequestData(AdHelper builder) {
        this.builder = builder;
    }
}
