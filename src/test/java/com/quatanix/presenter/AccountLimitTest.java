package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.VpnTestBase;
import app.dialogs.MessageDialog;
import app.dialogs.DownloadFragment;
import app.ipc.MessageType;
import app.remote.DeviceCheckProvider;

import com.quatanix.presenter.services.LimiterAndroidService;
import com.sshlib.service.VpnServiceManager;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The check-user dialog and the connection limiter, against the backend's check-user URL. */
public class AccountLimitTest extends VpnTestBase {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The check-user URL's only account: the name with its connections in use, of 2 allowed. */
    private static void writeAccount(String name, int connections) throws IOException {
        // This replaces the whole file. The limit is always 2, so 3 connections is over it and 1
        // is under it.
        Files.writeString(data.resolve("users.json"),
                "{\"" + name + "\": {\"connections\": " + connections + ", \"limit\": 2, \"expiration_date\": \"2031-12-31\"}}");
    }

    private static DownloadFragment checkUser(MainActivity activity) {
        return (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogCheckUser");
    }

    /** The check-user dialog's message once the engine reports CONNECTED. */
    private static String checkUserMessage(MainActivity activity, String expected) {
        // This reports CONNECTED as the engine would, and that opens the check-user dialog.
        MessageType.MSG_STATE_START_SUCCESS.sendDirect(app());
        MessageDialog dialog = checkUser(activity).dialog;
        waitFor(() -> dialog.isShowing() && dialog.binding.messageText.getText().toString().contains(expected));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Account"));
        return dialog.binding.messageText.getText().toString();
    }

    /** After CONNECTED the dialog shows the account of the config's user ("demo", GET form); dismissing stops the job. */
    @Test
    public void checkUserDialogShowsTheAccount() throws IOException {
        writeAccount("demo", 3);
        MainActivity activity = signIn(2, null, null);
        // The count is shown even above the limit, as 3/2.
        String message = checkUserMessage(activity, "Connections: 3/2");
        assertTrue(message, message.startsWith("Username: demo") && message.contains("Expires: 2031-12-31 ("));
        DownloadFragment fragment = checkUser(activity);
        fragment.dialog.dismiss();
        // Dismissing the dialog stops the check job's client.
        waitFor(() -> ((DeviceCheckProvider) fragment.checkUserJob).getClient().getStopped());
    }

    /** A user the check-user URL doesn't know (POST form) shows the code's error. */
    @Test
    public void checkUserDialogShowsTheErrorForAnUnknownUser() {
        checkUserMessage(signIn(1, "nobody", "secret"), "Não foi possível carregar os dados, verifique seu servidor...");
    }

    /** Presses connect and runs what it starts: the limiter (in the foreground, listening) and then the engine. */
    private static LimiterAndroidService connect(MainActivity activity) throws Exception {
        fields(activity).connectButton.performClick();
        // The engine is started first but run last, so the limiter is listening before the engine
        // reports its state.
        Intent engine = nextStartedService();
        LimiterAndroidService limiter = (LimiterAndroidService) run(nextStartedService());
        waitFor(() -> limiter.receiver != null);
        assertEquals(1558, shadowOf(limiter).getLastForegroundNotificationId());
        run(engine);
        return limiter;
    }

    /** Over the limit the VPN stops and the limiter screen opens; its button returns to the main screen. */
    @Test
    public void overTheLimitStopsTheVpnAndOpensTheLimiterScreen() throws Exception {
        writeAccount("user", 3);
        connect(signIn(1, "user", "secret"));
        // The array lets the lambda keep the intent, because getNextStartedActivity hands each
        // intent out only once.
        Intent[] started = new Intent[1];
        // This wait is given a longer limit of 30.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, 30);
        Intent opened = started[0];
        waitForState(MessageType.MSG_STATE_STOP_SUCCESS);
        assertEquals(LimiterActivity.class.getName(), opened.getComponent().getClassName());

        LimiterActivity screen = Robolectric.buildActivity(LimiterActivity.class, opened).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Connection limit"));
        ArrayList<View> button = new ArrayList<>();
        root.findViewsWithText(button, "OK", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen opens in a new task that replaces the old one, so the limiter screen is
        // not left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    /** Under the limit the check changes nothing. */
    @Test
    public void underTheLimitKeepsTheVpnConnected() throws Exception {
        writeAccount("user", 1);
        LimiterAndroidService limiter = connect(signIn(1, "user", "secret"));
        waitForState(MessageType.MSG_STATE_START_SUCCESS);
        // The check runs as a child of the limiter's scope. Waiting until no child remains means
        // it has finished before the state is asserted.
        Job check = JobKt.getJob(limiter.scope.getCoroutineContext());
        waitFor(() -> !check.getChildren().iterator().hasNext());
        assertEquals(MessageType.MSG_STATE_START_SUCCESS, VpnServiceManager.state);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        // The VPN is stopped and the test waits for it, so the test ends disconnected.
        MessageType.MSG_STATE_STOP.send(app());
        waitForState(MessageType.MSG_STATE_STOP_SUCCESS);
    }
}
