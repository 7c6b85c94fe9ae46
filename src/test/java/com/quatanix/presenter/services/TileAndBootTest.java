package com.quatanix.presenter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.service.quicksettings.Tile;

import app.VpnTestBase;
import app.ipc.MessageType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TileAndBootTest extends VpnTestBase {
    private static QSTileService listeningTile() {
        QSTileService tile = Robolectric.buildService(QSTileService.class).create().get();
        tile.onStartListening();
        // The tile reports INACTIVE only after it has read the engine state, so tests start from
        // there.
        waitFor(() -> tile.getQsTile().getState() == Tile.STATE_INACTIVE);
        return tile;
    }

    /** With a stored config and user, a click on the inactive tile connects; a click on the active tile disconnects. */
    @Test
    public void tileClickConnectsAndSecondClickDisconnects() throws Exception {
        signIn(1, "user", "secret");
        QSTileService tile = listeningTile();
        assertEquals("DT", tile.getQsTile().getLabel().toString());

        tile.onClick();
        // The tile only asks for the engine service. The test runs that service as the system
        // would.
        run(nextStartedService());
        waitFor(() -> tile.getQsTile().getState() == Tile.STATE_ACTIVE && tile.connectionState.equals("CONNECTED"));

        tile.onClick();
        waitFor(() -> tile.getQsTile().getState() == Tile.STATE_INACTIVE && tile.connectionState.equals("DISCONNECTED"));
        // Waits for the engine to stop, so the next test does not start connected.
        waitForState(MessageType.MSG_STATE_STOP_SUCCESS);
    }

    /** While listening, the tile follows the engine's broadcasts; once it stops listening it ignores them. */
    @Test
    public void tileFollowsTheEngineBroadcasts() {
        QSTileService tile = listeningTile();
        Application app = RuntimeEnvironment.getApplication();
        MessageType.MSG_STATE_STARTING.sendDirect(app);
        // CONNECTING already counts as an active tile.
        waitFor(() -> tile.getQsTile().getState() == Tile.STATE_ACTIVE && tile.connectionState.equals("CONNECTING"));
        MessageType.MSG_STATE_STOP_SUCCESS.sendDirect(app);
        waitFor(() -> tile.getQsTile().getState() == Tile.STATE_INACTIVE && tile.connectionState.equals("DISCONNECTED"));

        tile.onStopListening();
        MessageType.MSG_STATE_START_SUCCESS.sendDirect(app);
        // Lets queued work run once, so a late broadcast would have changed the state before the
        // assert.
        waitFor(() -> true);
        assertEquals("DISCONNECTED", tile.connectionState);
    }

    /** After boot the app connects with the stored config and user. */
    @Test
    public void bootConnectsWithTheStoredConfig() throws Exception {
        signIn(1, "user", "secret");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        run(nextStartedService());
        waitForState(MessageType.MSG_STATE_START_SUCCESS);
        // Stops the engine so the connection does not carry into other tests.
        MessageType.MSG_STATE_STOP.send(RuntimeEnvironment.getApplication());
        waitForState(MessageType.MSG_STATE_STOP_SUCCESS);
    }

    /** After boot with nothing stored, nothing starts. */
    @Test
    public void bootWithoutAStoredConfigStartsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With no event to wait on, the test waits a fixed two seconds for a start that must not
        // come.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
