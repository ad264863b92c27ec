package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultCallback. */
public interface ActivityResultCallback {
    /**
     * This takes an Object, unlike AndroidX's generic ActivityResultCallback<O>.
     */
    void onActivityResult(Object result);
}
