/*
 * Client for a Google Play services API that sends a TelemetryPayload as a remote call requiring
 * the CLIENT_TELEMETRY feature. sendTelemetry builds a RemoteCallSpec and ties the returned task
 * to a CompletionSource. When the method key is non-zero and the manager is tracking, it adds a
 * timing listener. It then posts a BestEffortWriteCall to the manager's handler. The static API
 * descriptor pairs a TelemetryClientBuilder with a ServiceFactory and is passed to the superclass
 * by the constructor.
 */
package v4;

import android.content.Context;
import android.os.SystemClock;

import app.binder.ServiceHandler;
import app.bootstrap.ServiceFactory;
import api.RemoteCallLambda;
import api.ApiDescriptor;
import com.google.android.gms.common.Feature;
import api.GoogleApi;
import api.ApiSettings;
import app.rpc.ApiManager;
import app.rpc.BestEffortWriteCall;
import app.rpc.CallTimingListener;
import app.rpc.QueuedCall;
import app.rpc.RemoteCallSpec;
import app.rpc.ApiKey;
import app.threading.HandlerExecutor;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import telemetry.TelemetryPayload;
import tasks.CompletionSource;
import tasks.Task;

import telemetry.TelemetryFeatures;

public final class TelemetryClient extends GoogleApi {
    public static final ApiDescriptor API;

    /**
     * Returns at once with the task of a fresh CompletionSource, which the queued call settles
     * later on the handler's thread.
     */
    public final Task sendTelemetry(final TelemetryPayload payload) {
        final RemoteCallSpec builder = new RemoteCallSpec();
        Feature[] features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        builder.features = features;
        builder.resolvesMissing = false;
        builder.remoteCall = new RemoteCallLambda(29, payload);
        // Builds the final spec from the builder's features, flag and method key, so these are
        // fixed once the call is queued.
        RemoteCallSpec call = new RemoteCallSpec(builder, features, false, builder.methodKey);
        CompletionSource source = new CompletionSource();
        ApiManager manager = this.manager;
        manager.getClass();
        int methodKey = call.methodKey;
        ServiceHandler handler = manager.handler;
        Task task = source.task;
        // A method key of zero adds no timing listener at all.
        if (methodKey != 0) {
            ApiKey key = this.apiKey;
            CallTimingListener listener;
            if (!manager.isTracking()) {
                listener = null;
            } else {
                RootTelemetryConfigManager.getInstance().getClass();
                // Records both wall-clock time and elapsedRealtime when the call is submitted, for
                // the listener to use once the task completes.
                listener = new CallTimingListener(manager, methodKey, key, System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }

            if (listener != null) {
                handler.getClass();
                // The listener runs through a HandlerExecutor, so it fires on the manager's
                // handler thread.
                task.addOnCompleteListener(new HandlerExecutor(handler), listener);
            }
        }

        BestEffortWriteCall writeCall = new BestEffortWriteCall(call, source, this.exceptionMapper);
        // The QueuedCall carries the generation value read at the moment of submission, together
        // with this client.
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(writeCall, manager.generation.get(), this)));
        return task;
    }

    public TelemetryClient(Context context) {
        super(context, API, ApiSettings.DEFAULT);
    }

    static {
        // Built once when the class loads, and shared by every instance through the superclass
        // constructor.
        ServiceFactory clientKey = new ServiceFactory();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new ApiDescriptor(clientBuilder, clientKey);
    }
}
