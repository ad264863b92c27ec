package androidx.fragment.app;

import android.app.Dialog;

/**
 * Stand-in for AndroidX's fragment transaction: doAddOp adds a fragment, commitInternal commits it,
 * which shows a DialogFragment's dialog, made by its onCreateDialog, cancelable as mCancelable says.
 */
public final class BackStackRecord {
    private final FragmentManager fragmentManager;
    private DialogFragment fragment;

    public BackStackRecord(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void doAddOp(int containerViewId, DialogFragment fragment, String tag, int command) {
        this.fragment = fragment;
    }

    /**
     * The dialog is shown at once, whereas AndroidX commits later on the main loop;
     * allowStateLoss, tag and container are ignored.
     */
    public void commitInternal(boolean allowStateLoss) {
        DialogFragment fragment = this.fragment;
        fragment.activity = this.fragmentManager.activity;
        Dialog dialog = fragment.onCreateDialog(null);
        dialog.setCancelable(fragment.mCancelable);
        dialog.setOnCancelListener(fragment);
        fragment.mDialog = dialog;
        dialog.show();
    }
}
