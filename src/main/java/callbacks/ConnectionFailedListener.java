package callbacks;

/** Stands in for GMS's OnConnectionFailedListener. */
public interface ConnectionFailedListener {
}
