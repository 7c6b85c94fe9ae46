package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteBinderBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /**
     * Neither argument is checked, so a null binder is returned as is by asBinder.
     */
    public RemoteBinderBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
