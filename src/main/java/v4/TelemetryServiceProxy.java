/*
 * Proxy that pairs a bound IBinder with the client telemetry service descriptor for
 * RemoteBinderBase.
 */
package v4;

import android.os.IBinder;

import app.binder.RemoteBinderBase;

public final class TelemetryServiceProxy extends RemoteBinderBase {

    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

}
