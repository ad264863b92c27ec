package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentHostCallback (minified q_2): it holds the fragment manager r. */
public final class q_2 {
    public final C_2 r;

    public q_2(C_2 fragmentManager) {
        this.r = fragmentManager;
    }
}
