package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import compat.AlertParams;

/** Stand-in for AndroidX's AlertDialog.Builder: create() makes a platform AlertDialog from params. */
public final class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.positiveButtonText = text;
        this.params.positiveButtonListener = listener;
        return this;
    }

    /** A one-button dialog: its button says "OK". */
    public AlertDialogBuilder setButtonListener(DialogInterface.OnClickListener listener) {
        return this.setPositiveButton("OK", listener);
    }

    public AlertDialog create() {
        AlertParams p = this.params;
        return new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setCancelable(p.cancelable)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .create();
    }
}
