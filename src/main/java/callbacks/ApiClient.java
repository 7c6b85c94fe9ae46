package callbacks;

/** Stands in for GMS's Api.Client. */
public interface ApiClient {
    /**
     * The lowest APK version the client requires.
     */
    int getMinApkVersion();
}
