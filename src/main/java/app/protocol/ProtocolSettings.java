package app.protocol;

import android.content.Context;

import app.tunnel.VpnStarter;
import app.settings.ServerSettings;
import app.tunnel.TunnelConfig;
import core.PlatformServices;

/**
 * How a server config connects (kind 0 TLS-wrapped, 1 stream, 2 V2Ray): the engine reads the
 * kind from the config itself, so saving hands it the config and starts it.
 */
public final class ProtocolSettings implements ServerSettings {
    /**
     * Expected to be 0, 1 or 2; no range check is made.
     */
    public final int kind;

    public ProtocolSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public void save(Context context, String configJson) {
        // kind is not passed on; the engine takes the connection kind from configJson itself.
        VpnStarter.start(context, "", configJson, null, PlatformServices.activeRegistry.get(TunnelConfig.class));
    }
}
