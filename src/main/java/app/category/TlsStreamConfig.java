package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always uses a display name built from mode and tlsVersion, together with its own
 * ProtocolSettings(0) in place of the inherited settings.
 */
public final class TlsStreamConfig extends StreamConfig {
    public final String connectionKey;
    public final ProtocolSettings settings3 = new ProtocolSettings(0);

    public TlsStreamConfig(int i, String str, String str2, String str3, String str4, int i2, String str5, String str6, String str7, String str8, String str9) {
        super(i, str, str2, str3, str4, i2, str5, str6, str7, str8);
        Intrinsics.checkNotNullParameter(str9, "tlsVersion");
        this.connectionKey = ServerConfig.buildDisplayName(str3, str9);
    }

    @Override
    public final String getDisplayName() {
        return this.connectionKey;
    }

    @Override // app.category.StreamConfig
    public final ServerSettings getSettings() {
        return this.settings3;
    }
}
