package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's DialogFragment: its dialog mDialog, made when BackStackRecord commits it,
 * and its flags. It hears its dialog's cancel.
 */
public class DialogFragment implements DialogInterface.OnCancelListener {
    public Activity activity;
    public Dialog mDialog;
    public boolean mCancelable = true;
    public boolean mDismissed;
    public boolean mShownByMe;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(this.activity);
    }

    /**
     * This only closes the dialog, whereas AndroidX also removes the fragment in a transaction.
     */
    public void dismiss() {
        this.mDismissed = true;
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
