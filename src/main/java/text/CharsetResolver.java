package text;

import java.nio.charset.Charset;

/** Stands in for okhttp's MediaType: its charset, or the default. */
public interface CharsetResolver {
    /**
     * defaultValue is the fallback used when no charset is known.
     */
    Charset resolve(Charset defaultValue);
}
