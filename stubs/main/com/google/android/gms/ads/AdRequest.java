package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdRequest, made from its builder. */
public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Nothing is fetched. */
    public static final class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
