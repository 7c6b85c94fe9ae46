package app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import core.PlatformServices;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as it starts itself (DtApplication from the manifest) against the backend
 * stand-in on 127.0.0.1, serving a copy of the sample data that a test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;
    protected static Path data;

    @BeforeClass
    public static void startBackend() throws IOException {
        data = Files.createTempDirectory("backend");
        copy(new File("stubs/backend/data").toPath(), data);
        backend = Backend.start(data.toFile(), 0);
        System.setProperty("dt.grpc.host", "127.0.0.1");
        System.setProperty("dt.grpc.port", String.valueOf(backend.port()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The app's container is process-wide; each test's application starts its own. The modules are
     * static, so their singletons (databases, clients) are dropped too.
     */
    @After
    public void stopContainer() throws ReflectiveOperationException {
        java.lang.reflect.Field value = instances.DeclaredDefinition.class.getDeclaredField("value");
        value.setAccessible(true);
        for (Object factory : PlatformServices.activeRegistry.registry.instances.values()) {
            if (factory instanceof instances.DeclaredDefinition) {
                value.set(factory, null);
            }
        }
        PlatformServices.activeRegistry = null;
    }

    private static void copy(Path from, Path to) throws IOException {
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the visible text views under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
