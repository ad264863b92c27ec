package compat;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX's AlertController.AlertParams: what AlertDialogBuilder's dialog shows. */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
