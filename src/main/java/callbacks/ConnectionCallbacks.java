package callbacks;

/** Stands in for GMS's ConnectionCallbacks. */
public interface ConnectionCallbacks {
}
