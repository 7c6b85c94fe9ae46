/*
 * Configuration for a server given by an encoded config string, labelled with its mode and the
 * prefix before "://" of that config. hasNoToken and hasNoRemark return false here, and the remark
 * is tested through isRemarkEmpty instead.
 */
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

    public V2RayConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon, String remark, String v2ray) {
        super(id, name, category, mode, host, sorter, description, icon);
        String prefix;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(v2ray, "v2ray");
        this.remark = remark;
        // part before "://" of the decoded config, else of the raw one
        try {
            // The config is tried as Base64 first; if decoding throws, the catch falls back to
            // splitting the raw string.
            byte[] decode = Base64.decode(v2ray, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(config, Base64.DEFAULT)");
            String text = new String(decode, StandardCharsets.UTF_8);
            List parts = StringExtensions.split(text, new String[]{"://"}, 0, 6);
            if (parts.size() > 1) {
                text = (String) StringExtensions.split(text, new String[]{"://"}, 0, 6).get(0);
            } else {
                text = (String) StringExtensions.split(v2ray, new String[]{"://"}, 0, 6).get(0);
            }
            prefix = text;
        } catch (Exception unused) {
            // Any exception from decoding or splitting the decoded text lands here, so the prefix
            // is taken from the raw input.
            prefix = (String) StringExtensions.split(v2ray, new String[]{"://"}, 0, 6).get(0);
        }
        // Mode "M" with prefix "x" gives the label "M - x".
        this.displayLabel = mode + " - " + prefix;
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
        // True for a null or zero-length remark.
        CharSequence text = this.remark;
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }
}
