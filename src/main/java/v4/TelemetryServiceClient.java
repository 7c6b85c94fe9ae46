/*
 * Binder-backed client for the client telemetry service in Google Play services. It gives the base
 * RemoteServiceClient the service descriptor, start action, required features and a minimum
 * version. It turns the bound IBinder into a TelemetryServiceProxy, and passes the options' api
 * string as connection extras.
 */
package v4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import callbacks.ConnectionFailedListener;
import callbacks.ConnectionCallbacks;
import api.ClientSettings;
import api.RemoteServiceClient;
import telemetry.TelemetryOptions;

import telemetry.TelemetryFeatures;

public final class TelemetryServiceClient extends RemoteServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionCallbacks listener, ConnectionFailedListener failedListener) {
        // The options are kept for getExtras, which reads them on each call.
        super(context, looper, 270, settings, listener, failedListener);
        this.options = options;
    }

    @Override
    public final int getMinVersion() {
        return 203400000;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null. A local interface of the proxy type is reused as it is, and
        // any other binder is wrapped in a new proxy.
        TelemetryServiceProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            // The descriptor queried here must match getServiceDescriptor and the proxy's
            // descriptor, or the local lookup finds nothing.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (local instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) local;
            } else {
                proxy = new TelemetryServiceProxy(binder);
            }
        }

        return proxy;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean alwaysAvailable() {
        return true;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle getExtras() {
        TelemetryOptions options = this.options;
        // Throws NullPointerException if the client was built with null options.
        options.getClass();
        Bundle extras = new Bundle();

        String api = options.api;
        // When api is null the key is left out, and an empty Bundle is returned.
        if (api != null) {
            extras.putString("api", api);
        }

        return extras;
    }
}
