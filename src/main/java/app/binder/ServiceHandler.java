package app.binder;

import android.os.Handler;

/**
 * Adds nothing to Handler; callers get plain Handler behaviour.
 */
public class ServiceHandler extends Handler {}
