package v4;

import android.content.Context;
import android.os.Looper;

import callbacks.ApiClient;
import api.ClientSettings;

import app.util.AbstractClientBuilder;

import callbacks.ClientOptions;
import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

import telemetry.TelemetryOptions;

/** Builds the telemetry service client (GMS's client builder for the telemetry API; the int is R8's kind). */
public final class TelemetryClientBuilder extends AbstractClientBuilder {
    /**
     * kind is not kept, so every instance builds the same client.
     */
    public TelemetryClientBuilder(int kind) {
    }

    @Override
    public ApiClient buildApiClient(Context context, Looper looper, ClientSettings settings, ClientOptions options,
                                    ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        // options must be TelemetryOptions, or this cast throws ClassCastException. Callbacks and
        // listener pass through unchanged.
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options,
                callbacks, listener);
    }
}
