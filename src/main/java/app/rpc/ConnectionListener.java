package app.rpc;

import callbacks.ConnectionCallbacks;

/** GMS's ConnectionCallbacks under another name. */
public interface ConnectionListener extends ConnectionCallbacks {
}
