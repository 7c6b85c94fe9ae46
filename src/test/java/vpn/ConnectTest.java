package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.AppTestBase;
import app.category.UserUiModel;
import app.databinding.FragmentConfigBindingImpl;
import app.dialogs.LoadingDialogFragment;
import app.dialogs.VpnPromptFragment;
import app.handlers.ConfigFragment;
import app.ipc.MessageType;
import app.ui.SingleUseEvent;

import com.gunthercloud.dt2.R;

import com.quatanix.presenter.MainActivity;
import com.sshlib.service.DtVpnService;
import com.sshlib.service.VpnServiceManager;

import dispatch.ConnectionPlan;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import payload.Payload;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Connecting, consent, the log and connection errors through the main screen's toggle, against an
 * SSH server on 127.0.0.1 that the backend's only config points at.
 */
public class ConnectTest extends AppTestBase {
    private static SshServer server;
    private MainActivity activity;
    private FragmentConfigBindingImpl binding;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // The host key is generated when the server starts.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Only user/secret is accepted. Any other password drives the AUTH_FAILED path.
        server.setPasswordAuthenticator((user, password, session) -> user.equals("user") && password.equals("secret"));
        server.start();
        // Only the SSH config stays on the backend, so it is the one open() waits to see selected.
        Files.delete(data.resolve("configs/02-br-ssl.json"));
        Files.delete(data.resolve("configs/03-us-v2ray.json"));
        String config = Files.readString(data.resolve("configs/01-br-ssh.json"));
        // Replaces every "2222" in the file, so that text must appear only as the port.
        Files.writeString(data.resolve("configs/01-br-ssh.json"), config.replace("2222", "" + server.getPort()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(true);
    }

    @After
    public void stopEngine() {
        // VpnServiceManager is a singleton shared across tests. Stopping it here keeps each test
        // starting disconnected.
        if (VpnServiceManager.INSTANCE.getRunning()) {
            MessageType.MSG_STATE_STOP.send(RuntimeEnvironment.getApplication());
            waitFor(() -> VpnServiceManager.state == MessageType.MSG_STATE_STOP_SUCCESS);
        }
    }

    /** Opens the main screen once the synced config is selected and the stored user shown, and types the user. */
    private void open(String user, String password) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = (FragmentConfigBindingImpl) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding;
        // The config name shows only after sync, and the user LiveData must be set before typing.
        waitFor(() -> binding.configButton.getText().toString().equals("Brasil SSH") && user() != null);
        type(binding.usernameInput, user, u -> u.username);
        type(binding.passwordInput, password, u -> u.password);
    }

    private UserUiModel user() {
        return (UserUiModel) activity.getServerViewModel().getUserLiveData().getValue();
    }

    /** Types into the field unless it shows the text already, and waits until the user is stored. */
    private void type(EditText field, String text, Function<UserUiModel, String> stored) {
        // Skipping equal text avoids a no-op edit. The wait then checks that the stored user
        // already matches.
        if (!text.equals(field.getText().toString())) {
            field.setText(text);
        }
        // A null stored field counts as "", so typing "" into an empty field passes.
        waitFor(() -> text.equals(Objects.toString(stored.apply(user()), "")) && text.equals(field.getText().toString()));
    }

    /** Presses the toggle and answers the system's VPN consent. */
    private void toggle(int consent) {
        binding.connectButton.performClick();
        // Lets the click's work run, so the consent request has been started before it is
        // answered.
        waitFor(() -> true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, consent, null);
    }

    /** Runs the engine service the app started, as the system would. */
    private void runEngine() {
        Intent[] started = new Intent[1];
        // A one-element array, because the lambda cannot assign a local variable. The wait ends
        // when the app starts a service.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(DtVpnService.class, started[0]).create().startCommand(0, 1);
    }

    private List<String> screen() {
        return texts(activity.getWindow().getDecorView());
    }

    /** Connect reaches CONNECTED, and pressing again DISCONNECTED. */
    @Test
    public void toggleConnectsAndDisconnects() {
        open("user", "secret");
        toggle(Activity.RESULT_OK);
        runEngine();
        waitFor(() -> screen().contains("Connected"));
        assertEquals("DISCONNECT", binding.connectButton.getText().toString());
        binding.connectButton.performClick();
        waitFor(() -> screen().contains("Disconnected"));
        assertEquals("CONNECT", binding.connectButton.getText().toString());
    }

    /** A wrong password ends in AUTH_FAILED and the auth-failed dialog; the main screen opens again meanwhile. */
    @Test
    public void wrongPasswordShowsAuthFailedDialog() {
        open("user", "wrong");
        toggle(Activity.RESULT_OK);
        runEngine();
        waitFor(() -> screen().contains("Authentication failed"));
        assertTrue(errorDialog().isShowing());
        assertTrue(texts(errorDialog().getWindow().getDecorView()).contains("Check your username and password."));
        // The engine still holds AUTH_FAILED: a new main screen gets it before its texts are loaded.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rebuilt screen must show the held AUTH_FAILED again.
        waitFor(() -> errorDialog().isShowing());
        assertTrue(texts(errorDialog().getWindow().getDecorView()).contains(activity.getString(R.string.auth_error_title)));
    }

    /** With APP_DIALOG_ERROR_ENABLED and APP_ERROR_TOAST_ENABLED off, errors go to the page, not to a dialog or toast. */
    @Test
    public void errorGatesOffHideDialogAndToast() throws Exception {
        Path file = data.resolve("app-config.json");
        String config = Files.readString(file);
        // Turns every key ending in ERROR_ENABLED or ERROR_TOAST_ENABLED from true to false. For
        // example, "APP_DIALOG_ERROR_ENABLED", "type": "BOOLEAN", "value": true becomes the same
        // with false. The spacing must match the file exactly.
        Files.writeString(file, config.replaceAll("(ERROR_ENABLED|ERROR_TOAST_ENABLED)(\", \"type\": \"BOOLEAN\", \"value\": )true", "$1$2false"));
        try {
            // An empty username first triggers the validation error.
            open("", "wrong");
            toggle(Activity.RESULT_OK);
            waitFor(() -> activity.getMainViewModel().errorToast.getValue() != null);
            // With toasts off, the error still reaches errorToast as a SingleUseEvent.
            assertEquals("Enter your username", ((SingleUseEvent) activity.getMainViewModel().errorToast.getValue()).content);
            type(binding.usernameInput, "user", u -> u.username);
            toggle(Activity.RESULT_OK);
            runEngine();
            waitFor(() -> screen().contains("Authentication failed"));
            assertFalse(errorDialog().isShowing());
            assertFalse(toasted("Enter your username"));
        } finally {
            // Restored even on failure, because later tests read the same data folder.
            Files.writeString(file, config);
        }
    }

    private static boolean toasted(String text) {
        // Scans every toast shown so far, not just the latest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> texts(toast.getView()).contains(text));
    }

    private Dialog errorDialog() {
        return ((LoadingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogError")).dialog;
    }

    /** Without a username nothing starts, and the first missing field is reported. */
    @Test
    public void missingUsernameIsRefused() {
        open("", "");
        toggle(Activity.RESULT_OK);
        waitFor(() -> toasted("Enter your username"));
        // Only the first missing field is reported, even though the password is empty too.
        assertFalse(toasted("Enter your password"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(screen().contains("Disconnected"));
    }

    /** Refused consent shows the permission-denied dialog; its button opens the VPN settings. */
    @Test
    public void refusedConsentShowsPermissionDialog() {
        open("user", "secret");
        toggle(Activity.RESULT_CANCELED);
        VpnPromptFragment prompt = (VpnPromptFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogVpnPermissionDenied");
        waitFor(() -> prompt.dialog.isShowing());
        assertTrue(texts(prompt.dialog.getWindow().getDecorView()).contains("The app needs the VPN permission to connect."));
        prompt.binding.positiveButton.performClick();
        waitFor(() -> true);
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The log button shows the engine's lines, newest last, by the texts of their labels else the labels, and follows new ones. */
    @Test
    public void logDialogListsEngineLines() {
        open("user", "secret");
        toggle(Activity.RESULT_OK);
        runEngine();
        waitFor(() -> screen().contains("Connected"));
        binding.logButton.performClick();
        waitFor(() -> true);
        Dialog dialog = ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).dialog;
        waitFor(() -> lastRow(dialog).endsWith(" Connected"));
        // The rows container is taken as the second child of the close button's parent, so this
        // lookup depends on that layout order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.closeButton).getParent()).getChildAt(1);
        // The newest row is drawn in white.
        assertEquals(Color.WHITE, ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getCurrentTextColor());
        binding.connectButton.performClick();
        waitFor(() -> lastRow(dialog).endsWith(" Disconnected"));
    }

    /** A payload with the instant split marker reaches the server in its pieces, without the marker. */
    @Test
    public void payloadInstantSplitIsWrittenWithoutTheMarker() throws Exception {
        // A backlog of 1 lets the client connect before accept is called.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(listener.getInetAddress(), listener.getLocalPort());
             Socket accepted = listener.accept()) {
            // The client is connected directly, bypassing any proxy or server on the plan.
            new ConnectionPlan(null, new Payload("GET / HTTP/1.1[instant_split]Host: a\r\n\r\n")).write(client);
            // Half-closing sends end of stream, so readAllBytes returns.
            client.shutdownOutput();
            // Reading to the end shows only that the marker is gone and the pieces arrive in
            // order, not how they were split in time.
            assertEquals("GET / HTTP/1.1Host: a\r\n\r\n", new String(accepted.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String lastRow(Dialog dialog) {
        List<String> rows = texts(dialog.getWindow().getDecorView());
        // Requires at least one text in the dialog, or get throws.
        return rows.get(rows.size() - 1);
    }
}
