/*
 * Builds MainActivity through setup (create, start, resume) at the fixed 320×533dp hdpi size and
 * waits for its galleries with MainActivityTest's helper. It then advances the main looper one
 * more simulated second, draws the decor view into an ARGB bitmap under native graphics and writes
 * it as a PNG.
 */
package dorvilia.myactivity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the README's start command (run with -Dtest=StartApp, not by `mvn test`):
 * launches the home screen against the tour service named by -DprimaryServer/-DbackupServer,
 * waits for both galleries and leaves the screen in target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.waitForGalleries(main);
        // The extra simulated second runs work the main looper has scheduled with a delay, so late
        // updates after the galleries load appear in the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        // The decor view has its laid-out size by now; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // The quality argument is ignored for lossless PNG; the path is relative to the
            // working directory, and FileOutputStream fails if target does not exist there.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
