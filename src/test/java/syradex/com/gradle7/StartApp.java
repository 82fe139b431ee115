/*
 * Renders the launcher screen without a device, saves it as a PNG and prints each visible text. In
 * native graphics mode, drawing the decor view into a bitmap gives real pixels. When start.load is
 * set, the catalogue and banner load first, and the test waits for the books and then a further
 * second before capturing.
 */
package syradex.com.gradle7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import syradex.com.gradle7.drawer.drawer;

/**
 * The start command (README): the app's launcher as a phone shows it, saved to target/start.png,
 * with the texts on screen printed. -Dstart.load=true loads the catalogue first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

    @Test
    public void start() throws IOException {
        drawer main = launch(drawer.class);
        if (Boolean.getBoolean("start.load")) {
            main.loadBooks();
            main.loadBannerText();
            until(() -> !main.books.isEmpty());
            idle(1000);
        }
        View screen = main.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, so this needs the decor view laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen saved to target/start.png; texts shown:");
        print(screen);
    }

    private static void print(View view) {
        // Returning here skips the whole subtree of a view that is not visible, so hidden children
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first, in drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
