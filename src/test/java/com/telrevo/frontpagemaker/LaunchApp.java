/*
 * Renders the first screen the launcher would open. It resolves the package's launch intent,
 * builds TemplateSelectionActivity with it, lays the window out at 1080 by 1920 pixels and draws
 * it with native graphics. It then writes the picture to target/launch.png and prints the path.
 * Nothing is asserted, so only an exception fails it.
 */
package com.telrevo.frontpagemaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The start: what the launcher does. Run by the README's start command, not by the plain test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrevo.frontpagemaker");
        // setup takes the activity through create, start and resume, and the idle after it lets
        // posted work such as dialogs appear before the draw.
        TemplateSelectionActivity activity = Robolectric.buildActivity(TemplateSelectionActivity.class, launcher).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand because no real display does it here;
        // without this step it would draw at zero size.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(picture));
        File file = new File("target/launch.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect on PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getLocalClassName() + ": " + file);
    }
}
