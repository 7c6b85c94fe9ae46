package app.transport;

import datatransport.BatchedLogRequest;

import java.net.URL;

/**
 * Immutable holder of a destination URL, the batched log request and its API key.
 */
public final class UploadTarget {
    public final URL url;
    public final BatchedLogRequest requestBody;
    public final String apiKey;

    public UploadTarget(URL url, BatchedLogRequest requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
