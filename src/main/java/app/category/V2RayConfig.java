package app.category;

import android.util.Base64;

import app.protocol.ProtocolSettings;
import app.settings.ServerSettings;

import java.util.List;
import java.nio.charset.StandardCharsets;

import strings.StringExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class V2RayConfig extends ServerConfig {
    public final String displayLabel;
    public final String remark;
    public final ProtocolSettings settings = new ProtocolSettings(2);

    /**
     * The config argument is checked for null; only the display label is derived from it, and
     * remark is kept as given.
     */
    public V2RayConfig(int i, String str, String str2, String str3, String str4, int i2, String str5, String str6, String str7, String str8) {
        super(i, str, str2, str3, str4, i2, str5, str6);
        String str9;
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str3, "mode");
        Intrinsics.checkNotNullParameter(str8, "v2ray");
        this.remark = str7;
        // part before "://" of the decoded config, else of the raw one
        try {
            // Text that does not decode as Base64 lands in the catch, so the raw string's prefix
            // is used instead.
            byte[] decode = Base64.decode(str8, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(config, Base64.DEFAULT)");
            String str10 = new String(decode, StandardCharsets.UTF_8);
            List v0 = StringExtensions.split(str10, new String[]{"://"}, 0, 6);
            // If the decoded text has no "://", the raw string is split instead; with no separator
            // there either, the whole raw string becomes the label.
            if (v0.size() > 1) {
                str10 = (String) StringExtensions.split(str10, new String[]{"://"}, 0, 6).get(0);
            } else {
                str10 = (String) StringExtensions.split(str8, new String[]{"://"}, 0, 6).get(0);
            }
            str9 = str10;
        } catch (Exception unused) {
            str9 = (String) StringExtensions.split(str8, new String[]{"://"}, 0, 6).get(0);
        }
        this.displayLabel = str3 + " - " + str9;
    }

    @Override // app.category.ServerConfig
    public final String getDisplayName() {
        return this.displayLabel;
    }

    @Override // app.category.ServerConfig
    public ServerSettings getSettings() {
        return this.settings;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoToken() {
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean hasNoRemark() {
        return false;
    }

    @Override // app.category.ServerConfig
    public final boolean isRemarkEmpty() {
        CharSequence charSequence = this.remark;
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }
}
