package app.transport;

import d4.o_2;

import java.net.URL;

/**
 * Immutable holder of a destination URL, its options and a tag.
 */
public final class UploadTarget {
    public final URL url;
    public final o_2 options;
    public final String tag;

    public UploadTarget(URL url, o_2 options, String tag) {
        this.url = url;
        this.options = options;
        this.tag = tag;
    }
}
