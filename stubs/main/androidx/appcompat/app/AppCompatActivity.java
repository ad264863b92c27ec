package androidx.appcompat.app;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's AppCompatActivity: a platform Activity (its theme's action bar carries
 * the options menu) with its fragments and the activity result API for permission requests.
 */
public class AppCompatActivity extends Activity {
    /** Request codes of the registered launchers start here, clear of the app's own codes. */
    private static final int FIRST_REQUEST_CODE = 0x10000;
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(new FragmentManager(this)));
    private final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<>();

    /** May be called while the activity is constructed; the launcher asks only when launched. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        this.resultCallbacks.add(callback);
        // Codes follow registration order from FIRST_REQUEST_CODE, so the third launcher gets
        // 0x10002, whereas AndroidX's registry picks random codes.
        return new ActivityResultLauncher(this, FIRST_REQUEST_CODE + this.resultCallbacks.size() - 1);
    }

    /** The system's answer to a launcher's request reaches its callback as a Boolean. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < this.resultCallbacks.size()) {
            // Only grantResults[0] is read, and an empty array, as on a cancelled request, gives
            // false.
            this.resultCallbacks.get(index).onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
