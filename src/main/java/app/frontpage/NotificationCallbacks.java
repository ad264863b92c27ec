/*
 * Handles two results for a TemplateSelectionActivity. A denied notification permission opens an
 * alert whose Go to Settings button leads to this app's system details page. A finished FCM token
 * task is logged as success or failure under the activity's tag.
 */
package app.frontpage;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCallbacks implements ActivityResultCallback, OnCompleteListener {
    public final TemplateSelectionActivity activity;

    public NotificationCallbacks(TemplateSelectionActivity templateSelectionActivity) {
        this.activity = templateSelectionActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        boolean granted = (Boolean) obj;
        TemplateSelectionActivity templateSelectionActivity = this.activity;
        // A granted permission needs no action.
        if (!granted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(templateSelectionActivity);
            AlertController.AlertParams params = builder.params;
            params.title = "Notification Permission Denied";
            params.message = "To receive important notifications, please enable notifications in your settings.";
            // Kind 1 makes DialogButtonListener open this activity's app-details settings screen.
            builder.setPositiveButton("Go to Settings", new DialogButtonListener(templateSelectionActivity, 1));
            params.negativeButtonText = "Cancel";
            // With a null listener, Cancel only closes the alert.
            params.negativeButtonListener = null;
            builder.create().show();
        }
    }

    @Override
    public void onComplete(Task task) {
        TemplateSelectionActivity templateSelectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            // The task's exception is logged as the cause. Neither branch logs the token itself.
            Log.w(templateSelectionActivity.logTag, "Fetching FCM registration token failed", task.getException());
        } else {
            Log.d(templateSelectionActivity.logTag, "FCM registration token fetched");
        }
    }
}
