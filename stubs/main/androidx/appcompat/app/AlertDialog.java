package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX's AlertDialog: a platform AlertDialog, made by its Builder from params. */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            this.params = new AlertController.AlertParams(context);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.positiveButtonText = text;
            this.params.positiveButtonListener = listener;
            return this;
        }

        /** A one-button dialog: its button says "OK". */
        public Builder setButtonListener(DialogInterface.OnClickListener listener) {
            return this.setPositiveButton("OK", listener);
        }

        public AlertDialog create() {
            // Only the title, message, cancelability and two buttons reach the dialog, while
            // AndroidX's Builder also applies the icon, views, items and listeners.
            AlertController.AlertParams p = this.params;
            AlertDialog dialog = new AlertDialog(p.context);
            dialog.setTitle(p.title);
            dialog.setMessage(p.message);
            dialog.setCancelable(p.cancelable);
            if (p.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setButton(BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
            return dialog;
        }
    }
}
