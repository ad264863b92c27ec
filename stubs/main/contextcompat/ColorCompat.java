package contextcompat;

import android.content.Context;

/** Stand-in for AndroidX's ContextCompat.getColor. */
public final class ColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
