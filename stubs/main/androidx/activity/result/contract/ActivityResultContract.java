package androidx.activity.result.contract;

/** Stand-in for AndroidX's activity result contracts: kind 2 is RequestPermission. */
public final class ActivityResultContract {
    /**
     * A number stands in for AndroidX's contract subclasses.
     */
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }
}
