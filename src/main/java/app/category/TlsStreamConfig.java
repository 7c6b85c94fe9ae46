/*
 * Stream configuration whose display name is built from mode and a TLS version, and whose settings
 * are a separate ProtocolSettings(0) rather than the inherited instance.
 */
package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

public final class TlsStreamConfig extends StreamConfig {
    public final String tlsDisplayName;
    public final ProtocolSettings tlsSettings = new ProtocolSettings(0);

    public TlsStreamConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon, String remark, String token, String tlsVersion) {
        super(id, name, category, mode, host, sorter, description, icon, remark, token);
        Intrinsics.checkNotNullParameter(tlsVersion, "tlsVersion");
        // Built once here from the mode string and tlsVersion; getDisplayName returns it in place
        // of the superclass name.
        this.tlsDisplayName = ServerConfig.buildDisplayName(mode, tlsVersion);
    }

    @Override
    public final String getDisplayName() {
        return this.tlsDisplayName;
    }

    @Override // app.category.StreamConfig
    public final ServerSettings getSettings() {
        return this.tlsSettings;
    }
}
