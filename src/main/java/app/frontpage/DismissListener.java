package app.frontpage;

import android.content.DialogInterface;

import com.telrevo.frontpagemaker.MainActivity;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;

/**
 * Every value of which does the same thing: it dismisses the dialog. The value only changes which
 * activity class's static field is read first.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0: {
                int classInit = MainActivity.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int classInit = MainActivity.classInit;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int classInit = MainActivity.classInit;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int classInit = TemplateSelectionActivity.classInit;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
