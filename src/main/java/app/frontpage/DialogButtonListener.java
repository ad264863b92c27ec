/*
 * Handles a dialog button click in one of two ways chosen by kind. Kind 0 cancels the dialog of a
 * target AdDialogFragment. Any other kind opens the system app-details settings screen for the
 * target TemplateSelectionActivity's own package.
 */
package app.frontpage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.telrevo.frontpagemaker.TemplateSelectionActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. The target must be the type that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogButtonListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 expects an AdDialogFragment target and cancels its dialog.
                DialogFragment dialogFragment = (AdDialogFragment) obj;
                // A null mDialog makes the click do nothing.
                Dialog dialog = dialogFragment.mDialog;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            default:
                TemplateSelectionActivity templateSelectionActivity = (TemplateSelectionActivity) obj;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI built from this app's package name tells the settings
                // screen which app's details to show.
                intent.setData(Uri.fromParts("package", templateSelectionActivity.getPackageName(), null));
                templateSelectionActivity.startActivity(intent);
                return;
        }
    }
}
