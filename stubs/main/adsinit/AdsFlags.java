package adsinit;

import com.google.android.gms.internal.ads.w8;

/** Stand-in for the ads SDK's flag registry: store.read(flag) answers the flag's value. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Store store = new Store();

    public static final class Store {
        public Object read(w8 flag) {
            return flag.t();
        }
    }
}
