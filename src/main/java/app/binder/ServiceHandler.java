package app.binder;

import android.os.Handler;
import android.os.Looper;

/**
 * Adds nothing to Handler; callers get plain Handler behaviour.
 */
public class ServiceHandler extends Handler {
    public ServiceHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
