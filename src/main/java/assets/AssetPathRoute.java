package assets;

/** A path prefix on a host and the handler of its requests (androidx.webkit PathMatcher). */
public final class AssetPathRoute {
    public final String authority;
    public final String path;
    public final boolean allowHttp;
    public final AssetPathResolver handler;

    /**
     * Stored as given, without checks; as in PathMatcher, allowHttp decides whether http also
     * matches besides https.
     */
    public AssetPathRoute(String authority, String path, boolean allowHttp, AssetPathResolver handler) {
        this.authority = authority;
        this.path = path;
        this.allowHttp = allowHttp;
        this.handler = handler;
    }
}
