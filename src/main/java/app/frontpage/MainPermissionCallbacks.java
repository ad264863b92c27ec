/*
 * Serves two callbacks for a MainActivity. When ads initialization completes, it shows the success
 * dialog. A permission result either generates the PDF or warns the user and shows the permission
 * snackbar.
 */
package app.frontpage;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telrevo.frontpagemaker.MainActivity;

public final class MainPermissionCallbacks implements ActivityResultCallback, OnInitializationCompleteListener {
    public final MainActivity activity;

    public MainPermissionCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        MainActivity mainActivity = this.activity;
        mainActivity.showSuccessDialog();
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is a Boolean that is true when permission was granted. Unboxing a null would
        // throw.
        boolean granted = (Boolean) obj;
        MainActivity mainActivity = this.activity;
        if (granted) {
            mainActivity.generatePdf();
            return;
        }
        // On denial both the toast and the snackbar appear, and no PDF is made.
        Toast.makeText(mainActivity, "Storage permission is required to save the Front Page.", Toast.LENGTH_SHORT).show();
        mainActivity.showPermissionSnackbar();
    }
}
