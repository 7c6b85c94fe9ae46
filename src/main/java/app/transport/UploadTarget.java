package app.transport;

import datatransport.BatchedLogRequest;

import java.net.URL;

/**
 * Immutable holder of a destination URL, its options and a tag.
 */
public final class UploadTarget {
    public final URL url;
    public final BatchedLogRequest options;
    public final String tag;

    public UploadTarget(URL url, BatchedLogRequest options, String tag) {
        this.url = url;
        this.options = options;
        this.tag = tag;
    }
}
