package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedStreamConfig extends StreamConfig {
    // settings (mode 0) or display name (mode 1)
    public final Object settings2;
    public final int mode;

    /**
     * Mode 0: settings2 holds its own ProtocolSettings(0), which replaces the inherited settings,
     * while the display name stays the inherited one.
     */
    public WrappedStreamConfig(int i, String str, String str2, String str3, String str4, int i2, String str5, String str6, String str7, String str8) {
        super(i, str, str2, str3, str4, i2, str5, str6, str7, str8);
        this.mode = 0;
        this.settings2 = new ProtocolSettings(0);
    }

    @Override
    public final String getDisplayName() {
        // Any mode other than 1 falls back to the inherited display name.
        switch (this.mode) {
            case 1:
                return (String) this.settings2;
            default:
                return this.displayName;
        }
    }

    @Override // app.category.StreamConfig
    public final ServerSettings getSettings() {
        switch (this.mode) {
            case 0:
                return (ServerSettings) this.settings2;
            default:
                return this.settings;
        }
    }

    /**
     * Mode 1: the display name is built from mode and tlsVersion, and the inherited settings stay
     * in use.
     */
    public WrappedStreamConfig(int i, String str, String str2, String str3, String str4, int i2, String str5, String str6, String str7, String str8, String str9) {
        super(i, str, str2, str3, str4, i2, str5, str6, str7, str8);
        Intrinsics.checkNotNullParameter(str9, "tlsVersion");
        this.mode = 1;
        this.settings2 = ServerConfig.buildDisplayName(str3, str9);
    }
}
