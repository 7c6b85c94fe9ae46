/*
 * Stream configuration that keeps either its own settings or a TLS-style display name in a single
 * field, with mode recording which. Each getter casts the field only in the matching mode and
 * otherwise falls back to the inherited value.
 */
package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedStreamConfig extends StreamConfig {
    // settings (mode 0) or display name (mode 1)
    public final Object settingsOrName;
    /**
     * Fixed by the constructor used: 0 for the ten-argument one, 1 when tlsVersion is given; the
     * casts in the getters depend on this pairing.
     */
    public final int mode;

    /**
     * Mode 0: settingsOrName holds its own ProtocolSettings(0), which replaces the inherited settings,
     * while the display name stays the inherited one.
     */
    public WrappedStreamConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon, String remark, String token) {
        super(id, name, category, mode, host, sorter, description, icon, remark, token);
        this.mode = 0;
        this.settingsOrName = new ProtocolSettings(0);
    }

    @Override
    public final String getDisplayName() {
        // Mode 1 returns the stored name; any other mode returns the inherited displayName field.
        switch (this.mode) {
            case 1:
                return (String) this.settingsOrName;
            default:
                return this.displayName;
        }
    }

    @Override // app.category.StreamConfig
    public final ServerSettings getSettings() {
        // Mode 0 returns the stored ProtocolSettings; otherwise the StreamConfig settings field is
        // used.
        switch (this.mode) {
            case 0:
                return (ServerSettings) this.settingsOrName;
            default:
                return this.settings;
        }
    }

    public WrappedStreamConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon, String remark, String token, String tlsVersion) {
        super(id, name, category, mode, host, sorter, description, icon, remark, token);
        Intrinsics.checkNotNullParameter(tlsVersion, "tlsVersion");
        this.mode = 1;
        // Here mode is the String constructor parameter, which shadows the int field, so the name
        // is built from the mode text and tlsVersion.
        this.settingsOrName = ServerConfig.buildDisplayName(mode, tlsVersion);
    }
}
