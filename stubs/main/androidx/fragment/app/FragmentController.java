package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentController, the activity's field A: it holds the fragment host n. */
public final class FragmentController {
    public final q_2 n;

    public FragmentController(q_2 host) {
        this.n = host;
    }
}
