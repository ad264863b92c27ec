package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flags (minified w8), each with a fixed Boolean. a and b would move
 * the initialization to another thread; the stand-in keeps them off.
 */
public final class w8 {
    public static final w8 a = new w8(false);
    public static final w8 b = new w8(false);
    private final Boolean value;

    public w8(Boolean value) {
        this.value = value;
    }

    public Object t() {
        return this.value;
    }
}
