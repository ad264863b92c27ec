package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's FragmentManager (minified C_2): the activity its fragments live in. */
public final class C_2 {
    public final Activity activity;

    public C_2(Activity activity) {
        this.activity = activity;
    }
}
