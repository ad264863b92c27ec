package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's FragmentManager: the activity its fragments live in. */
public final class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
