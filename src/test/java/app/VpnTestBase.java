package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.provider.Settings;

import app.category.ServerConfig;
import app.category.UserUiModel;
import app.viewmodel.ConfigViewModel;
import app.databinding.FragmentConfigBindingImpl;
import app.handlers.ConfigFragment;
import app.ipc.MessageType;

import com.quatanix.presenter.MainActivity;
import com.sshlib.service.VpnServiceManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/** The app with an SSH server on 127.0.0.1 (user "user", password "secret") behind the sample config 1. */
public abstract class VpnTestBase extends AppTestBase {
    protected static SshServer ssh;

    @BeforeClass
    public static void startSsh() throws Exception {
        ssh = SshServer.setUpDefaultServer();
        ssh.setHost("127.0.0.1");
        ssh.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Only user/secret is accepted, which is the pair tests type for a working login.
        ssh.setPasswordAuthenticator((user, password, session) -> user.equals("user") && password.equals("secret"));
        ssh.start();
        Path config = data.resolve("configs/01-br-ssh.json");
        // Every "2222" in the config becomes the server's real port. This must happen before any
        // test's app loads configs.
        Files.writeString(config, Files.readString(config).replace("2222", String.valueOf(ssh.getPort())));
    }

    @AfterClass
    public static void stopSsh() throws Exception {
        ssh.stop(true);
    }

    /** The device has an id, and the user has already allowed the app's VPN and notifications. */
    @Before
    public void setUpDevice() {
        // A fixed ANDROID_ID, so the app has a device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A null prepare result means VPN consent is already given, so no consent screen is
        // expected.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The main screen with the config selected and the user typed in (unless null), as a user sets them up. */
    protected static MainActivity signIn(int configId, String username, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConfigViewModel model = activity.getServerViewModel();
        // Select only after the configs have loaded, then wait until the selection is the default
        // config.
        waitFor(() -> model.getConfigsLiveData().getValue() != null && !model.getConfigsLiveData().getValue().isEmpty());
        model.selectConfig(configId);
        waitFor(() -> model.getDefaultConfigLiveData().getValue() != null && ((ServerConfig) model.getDefaultConfigLiveData().getValue()).id == configId);
        if (username == null) {
            return activity;
        }
        FragmentConfigBindingImpl binding = fields(activity);
        binding.usernameInput.setText(username);
        // Each field waits for the user LiveData to show it, so the password is typed only after
        // the username was taken.
        waitFor(() -> model.getUserLiveData().getValue() != null && username.equals(((UserUiModel) model.getUserLiveData().getValue()).username));
        binding.passwordInput.setText(password);
        waitFor(() -> password.equals(((UserUiModel) model.getUserLiveData().getValue()).password));
        return activity;
    }

    protected static FragmentConfigBindingImpl fields(MainActivity activity) {
        return (FragmentConfigBindingImpl) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding;
    }

    protected static Intent nextStartedService() {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, which can only capture effectively final
        // locals.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        return next[0];
    }

    /** Runs a service the app started, as the system would. */
    protected static Service run(Intent started) throws ClassNotFoundException {
        Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        // Flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(type, started).create().startCommand(0, 1).get();
    }

    /** Waits for the engine's state (an SSH connect may take a while on a busy machine). */
    protected static void waitForState(MessageType state) {
        // The wait is 30 s instead of the default 10.
        waitFor(() -> VpnServiceManager.state == state, 30);
    }
}
