/*
 * Routes a click to one of MainActivity's three actions, chosen by the kind fixed at construction.
 * Each action starts an asynchronous system request whose answer returns to the activity by its
 * own path, so nothing here waits for or reads a result.
 */
package app.frontpage;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.telrevo.frontpagemaker.MainActivity;

/**
 * One click listener for MainActivity's actions. kind 0 (Select Image) opens the image picker,
 * kind 1 (Generate) asks for the storage permission, and kind 2 (the snackbar's Enable) asks for
 * the storage permissions again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickListener(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Any kind other than 0 or 1 falls to the default branch, so every kind of 2 or higher
        // re-requests both storage permissions.
        switch (this.kind) {
            case 0:
                // The picked image comes back to onActivityResult under request code 1.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                mainActivity.startActivityForResult(intent, 1);
                return;
            case 1:
                // The answer reaches MainPermissionCallbacks, which builds the PDF on a grant.
                mainActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            default:
                // The answer reaches onRequestPermissionsResult under request code 10.
                ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
                return;
        }
    }
}
