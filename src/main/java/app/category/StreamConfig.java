/*
 * Server configuration that adds an optional remark and token to ServerConfig and reports its own
 * protocol settings; subclasses replace getSettings and sometimes the display name.
 */
package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

public class StreamConfig extends ServerConfig {
    /**
     * Created per instance and returned by getSettings unless a subclass overrides that method.
     */
    public final ProtocolSettings settings = new ProtocolSettings(1);
    public final String remark;
    public final String token;

    /**
     * remark and token may be null; name and mode are checked only after the superclass
     * constructor has received them.
     */
    public StreamConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon, String remark, String token) {
        super(id, name, category, mode, host, sorter, description, icon);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.remark = remark;
        this.token = token;
    }

    @Override // app.category.ServerConfig
    public ServerSettings getSettings() {
        return this.settings;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoToken() {
        // Null and zero-length tokens both count as absent, while a single space does not.
        CharSequence text = this.token;
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoRemark() {
        // Same rule as hasNoToken, applied to remark.
        CharSequence text = this.remark;
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean isRemarkEmpty() {
        return false;
    }
}
