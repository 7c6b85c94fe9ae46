package messaging;

import android.os.IBinder;

/** Stands in for GMS's MessengerCompat: a messenger reached through a binder. */
public final class MessengerCompat {
    public final IBinder binder;

    /**
     * The binder is stored as given.
     */
    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
