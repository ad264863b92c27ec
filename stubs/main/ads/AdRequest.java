package ads;

import builders.AdRequestBuilder;

/** Stand-in for the ads SDK's AdRequest, made from its builder. */
public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
