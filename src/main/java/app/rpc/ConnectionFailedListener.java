package app.rpc;

/** GMS's OnConnectionFailedListener under another name. */
public interface ConnectionFailedListener extends callbacks.ConnectionFailedListener {
}
