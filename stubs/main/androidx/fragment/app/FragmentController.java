package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentController: it holds the fragment host. */
public final class FragmentController {
    public final FragmentHostCallback mHost;

    public FragmentController(FragmentHostCallback host) {
        this.mHost = host;
    }
}
