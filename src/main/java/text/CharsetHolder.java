package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The default charset of compiled Kotlin code. */
public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
