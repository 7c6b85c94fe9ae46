package app.util;

import android.content.Context;

import service.ServiceClient;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public ServiceClient client;

    public ClientHolder() {
        this.client = null;
    }

    /**
     * The client is created once under the holder's lock. The application context is preferred,
     * with the given context used when it is null.
     */
    public static ServiceClient getClient(Context context) {
        ClientHolder holder = instance;
        synchronized (holder) {
            if (holder.client == null) {
                Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
                ServiceClient client = new ServiceClient(appContext, 0);
                holder.client = client;
            }
            return holder.client;
        }
    }
}
