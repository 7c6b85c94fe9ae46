package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.quatanix.presenter.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command: runs the backend stand-in on 127.0.0.1, starts the app and its main screen
 * under Robolectric, prints what the screen shows and saves it as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Port 0 takes a free port, and this serves the sample data folder directly, not a copy.
        Backend backend = Backend.start(new File("stubs/backend/data"), 0);
        System.setProperty("dt.grpc.host", "127.0.0.1");
        System.setProperty("dt.grpc.port", String.valueOf(backend.port()));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 100; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // The size is at least 1x1, because createBitmap throws on a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/launch.png");
        } finally {
            backend.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getLeft() + "," + view.getTop() + " "
                + view.getWidth() + "x" + view.getHeight() + "]" + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
