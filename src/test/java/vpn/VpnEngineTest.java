package vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.capacity.MapCapacity;
import app.ipc.MessageType;
import app.tunnel.TunnelConfig;

import com.sshlib.service.DtVpnService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import v6.FormattedLogMessage;
import v6.MessageLog;

/** The VPN engine through its own entries, against an SSH server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnEngineTest {
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private SshServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> user.equals("user") && password.equals("secret"));
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("key", -1));
            }
        }, new IntentFilter("DT_ACTION_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() throws Exception {
        if (!states.contains(MessageType.MSG_STATE_STOP_SUCCESS.ordinal())) {
            MessageType.MSG_STATE_STOP.send(app);
            await(MessageType.MSG_STATE_STOP_SUCCESS);
        }
        server.stop(true);
    }

    private void start(String password) {
        String config = "{\"serverHost\":\"127.0.0.1\",\"serverPort\":" + server.getPort()
                + ",\"auth\":{\"username\":\"user\",\"password\":\"" + password + "\"}}";
        MapCapacity.start(app, "", config, null, new TunnelConfig());
        Robolectric.buildService(DtVpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private void await(MessageType state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!states.contains(state.ordinal())) {
            assertTrue(state + " not broadcast, got " + states, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void rightPasswordConnectsAndStopDisconnects() throws Exception {
        start("secret");
        await(MessageType.MSG_STATE_START_SUCCESS);
        assertTrue(MessageLog.messages.stream().anyMatch(m -> m instanceof FormattedLogMessage
                && ((FormattedLogMessage) m).message.equals("LBL_AUTHENTICATION_SUCCESS")));

        MessageType.MSG_STATE_STOP.send(app);
        await(MessageType.MSG_STATE_STOP_SUCCESS);
    }

    @Test
    public void wrongPasswordFailsAuthentication() throws Exception {
        start("wrong");
        await(MessageType.MSG_STATE_AUTH_FAILED);
    }
}
