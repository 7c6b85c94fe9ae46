package app.category;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import kotlin.jvm.internal.Intrinsics;

public class StreamConfig extends ServerConfig {
    public final ProtocolSettings settings = new ProtocolSettings(1);
    public final String remark;
    public final String token;

    /**
     * The last two arguments are remark and token; the first eight go to ServerConfig unchanged.
     */
    public StreamConfig(int i, String str, String str2, String str3, String str4, int i2, String str5, String str6, String str7, String str8) {
        super(i, str, str2, str3, str4, i2, str5, str6);
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str3, "mode");
        this.remark = str7;
        this.token = str8;
    }

    @Override // app.category.ServerConfig
    public ServerSettings getSettings() {
        return this.settings;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoToken() {
        CharSequence charSequence = this.token;
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoRemark() {
        CharSequence charSequence = this.remark;
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean isRemarkEmpty() {
        return false;
    }
}
