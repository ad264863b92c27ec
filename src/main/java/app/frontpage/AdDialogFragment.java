/*
 * Runs a countdown dialog on a main-looper handler. The fragment posts itself as a Runnable once a
 * second and rewrites the message on each tick. At zero it dismisses itself and hands off to the
 * AdHelper listener. Cancel removes the pending tick before telling the listener. listener must be
 * set before the dialog is shown, since both paths call it without a check.
 */
package app.frontpage;

import adhelper.AdHelper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Counts down before MainActivity's ad. When the count ends, the dialog closes and the listener
 * shows the ad. Cancel stops the count, and the listener opens the success dialog without an ad.
 */
public final class AdDialogFragment extends DialogFragment implements Runnable {
    public AdHelper listener;
    /**
     * Starting at 3, the ticks at 1000 and 2000 ms show 2 and 1, and the tick at 3000 ms reaches 0
     * and ends the count.
     */
    public int secondsLeft = 3;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertController.AlertParams params = builder.params;
        params.title = "Advertisement";
        params.message = "Ad starts in " + this.secondsLeft + "...";
        params.negativeButtonText = "Cancel";
        params.negativeButtonListener = new DialogButtonListener(this, 0);
        // The first tick is posted while the dialog is being built, so the three seconds run from
        // creation.
        this.handler.postDelayed(this, 1000L);
        return builder.create();
    }

    /** One tick of the count, every second. */
    @Override
    public final void run() {
        this.secondsLeft--;
        if (this.secondsLeft > 0) {
            ((AlertDialog) this.mDialog).setMessage("Ad starts in " + this.secondsLeft + "...");
            this.handler.postDelayed(this, 1000L);
        } else {
            // dismiss does not fire onCancel, so on this path the listener hears only
            // onCountdownFinished.
            this.dismiss();
            this.listener.onCountdownFinished();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Removing the pending tick keeps run from later dismissing the dialog and showing the ad
        // after a cancel.
        this.handler.removeCallbacks(this);
        this.listener.onCountdownCancelled();
    }
}
