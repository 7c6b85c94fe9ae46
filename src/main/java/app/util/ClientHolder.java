/*
 * Keeps a single PackageManagerWrapper in the shared instance, created on first request under that
 * instance's lock. It is built from the application context, or from the given context when
 * getApplicationContext returns null.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public PackageManagerWrapper client;

    public ClientHolder() {
        this.client = null;
    }

    public static PackageManagerWrapper getClient(Context context) {
        ClientHolder holder = instance;
        synchronized (holder) {
            if (holder.client == null) {
                Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
                PackageManagerWrapper client = new PackageManagerWrapper(appContext);
                holder.client = client;
            }
            return holder.client;
        }
    }
}
