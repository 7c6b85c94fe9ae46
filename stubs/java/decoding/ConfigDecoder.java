package decoding;

import app.model.ConfigItem;
import app.model.ConfigItemParser;

/**
 * Stand-in for the app's hidden decoder of imported configs ("vpn://..." links): it decodes
 * nothing and hands the text on unchanged, so the text must be the config's plain JSON.
 */
public final class ConfigDecoder {
    public final String text;

    public ConfigDecoder(String text, int flags) {
        this.text = text;
    }

    public ConfigItem decode() {
        return ConfigItemParser.create(text);
    }
}
