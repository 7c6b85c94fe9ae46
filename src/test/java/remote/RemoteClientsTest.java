package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth.AuthInfo;
import app.config.ConfigList;
import app.config.LabeledText;
import app.config.ConfigClient;
import app.model.ConfigItem;
import app.model.ConfigItemParser;
import app.notification.NotificationClient;
import app.notification.SaveCustomerInput;
import app.text.TextServiceClient;

import backend.Backend;

import com.quatanix.data.repository.GetGRPCChannelImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import release.VersionInfo;

/** The app's gRPC clients against the backend stand-in serving a copy of stubs/backend/data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteClientsTest {
    @ClassRule
    public static final TemporaryFolder folder = new TemporaryFolder();
    private static File data;
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend works on a copy in a temporary folder, so its writes never change the sample
        // files.
        data = folder.newFolder("data");
        Path sample = Paths.get("stubs/backend/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The sample root itself relativizes to "" and resolves to data. createDirectories
                // accepts that existing folder.
                Path copy = data.toPath().resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // Port 0 lets the backend pick a free port, read back through port().
        backend = Backend.start(data, 0);
        // Set before any client builds its channel, so every client reaches this backend.
        System.setProperty("dt.grpc.host", "127.0.0.1");
        System.setProperty("dt.grpc.port", String.valueOf(backend.port()));
        // Loaded once for the class. If the library is missing, loadLibrary throws and no test
        // runs.
        System.loadLibrary("quatanix");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void configsComeFromTheConfigService() {
        List<ConfigItem> configs = new ConfigClient(new GetGRPCChannelImpl()).getAll("app");
        // The sample holds three configs: the second carries the "demo" auth and the third is
        // inactive.
        assertEquals(3, configs.size());
        assertEquals("Brasil SSH", configs.get(0).name);
        assertEquals("Brasil", configs.get(1).category.getName());
        assertEquals("demo", configs.get(1).getAuth().getUsername());
        assertEquals("USA", configs.get(2).category.getName());
        assertFalse(configs.get(2).isActive());
    }






    @Test
    public void configJsonRoundTrip() throws Exception {
        // Reads the sample file directly, not the backend's copy.
        ConfigItem config = ConfigItemParser.create(Files.readString(Paths.get("stubs/backend/data/configs/01-br-ssh.json")));
        config.setAuth(new AuthInfo("user", "secret", null));
        ConfigItem again = ConfigItemParser.create(config.toJson());
        // Serialising again gives the same JSON, and the password set through AuthInfo survives
        // the round trip.
        assertEquals(config.toJson(), again.toJson());
        assertEquals("secret", again.getAuth().getPassword());
        // 2222 is the sample's port. ConnectTest replaces that text with the live server's port.
        assertEquals(2222, again.serverPort);
        assertEquals(1, again.category.getSorter());
        assertTrue(again.isActive());
    }
}
