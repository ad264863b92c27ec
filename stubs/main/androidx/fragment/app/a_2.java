package androidx.fragment.app;

import android.app.Dialog;

/**
 * Stand-in for AndroidX's fragment transaction (minified a_2): e adds a fragment, d commits it,
 * which shows a DialogFragment's dialog, made by its onCreateDialog, cancelable as j0 says.
 */
public final class a_2 {
    private final C_2 fragmentManager;
    private DialogFragment fragment;

    public a_2(C_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void e(int containerViewId, DialogFragment fragment, String tag, int command) {
        this.fragment = fragment;
    }

    public void d(boolean allowStateLoss) {
        DialogFragment fragment = this.fragment;
        fragment.activity = this.fragmentManager.activity;
        Dialog dialog = fragment.onCreateDialog(null);
        dialog.setCancelable(fragment.j0);
        dialog.setOnCancelListener(fragment);
        fragment.mDialog = dialog;
        dialog.show();
    }
}
