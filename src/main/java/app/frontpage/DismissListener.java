package app.frontpage;

import android.content.DialogInterface;

/**
 * Dismisses the dialog whose button was clicked. Every value of which does the same.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        dialogInterface.dismiss();
    }
}
