package urlbuilder;

/** Stands in for grpc-okhttp's HttpUrl.Builder: scheme, host and port (-1 = none given). */
public final class UrlComponents {
    public String scheme;
    public String host;
    public int port = -1;

    @Override
    public String toString() {
        return scheme + "://" + host + (port == -1 ? "" : ":" + port);
    }
}
