package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentHostCallback: it holds the fragment manager. */
public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }
}
