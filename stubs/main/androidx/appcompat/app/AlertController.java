package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX's AlertController, which holds AlertParams. */
public final class AlertController {
    /** What AlertDialog.Builder's dialog shows. */
    public static final class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        /**
         * Only these fields exist, without AndroidX's m prefix, and cancelable starts true as it
         * does there.
         */
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
