package androidx.fragment.app;

/** Stand-in for AndroidX's activity result contracts (minified y_2): kind 2 is RequestPermission. */
public final class y_2 {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }
}
