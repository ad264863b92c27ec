package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's DialogFragment: its dialog mDialog, made when a_2 commits it; j0, q0 and
 * r0 are its cancelable, dismissed and shown-by-me flags. It hears its dialog's cancel.
 */
public class DialogFragment implements DialogInterface.OnCancelListener {
    public Activity activity;
    public Dialog mDialog;
    public boolean j0 = true;
    public boolean q0;
    public boolean r0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(this.activity);
    }

    public void dismiss() {
        this.q0 = true;
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
