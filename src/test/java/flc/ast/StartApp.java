/*
 * Starts a local resource server, points the app at it, opens the home screen, prints every
 * visible non-empty text and draws the window into a PNG. The server is stopped in finally, even
 * if building, drawing or writing throws.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ResServer;

/**
 * The start command (see README): runs the launcher under Robolectric with the stand-in resource
 * server, prints the texts on screen and writes target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, read back with port().
        ResServer server = ResServer.start(0);
        // Set before the activity is built, so anything that reads stk.res.host during launch gets
        // this server's loopback address.
        System.setProperty("stk.res.host", "127.0.0.1:" + server.port());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Runs posted main-thread work, so the printed texts and the picture show the settled
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            printTexts(root);
            // The bitmap has the decor view's size; the target folder must exist, or
            // FileOutputStream throws before anything is written.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Any view that is not VISIBLE, including INVISIBLE ones, ends the walk for its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
