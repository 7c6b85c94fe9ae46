package app.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.binder.ServiceHandler;

import availability.ApiAvailabilityLight;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for GMS's GoogleApiManager: one handler thread takes the queued calls (message 4). The
 * calls go to Google Play services, so without them each call fails with SERVICE_MISSING.
 */
public final class ApiManager implements Handler.Callback {
    public static ApiManager instance;
    public final Context context;
    public final ServiceHandler handler;
    public final AtomicInteger generation = new AtomicInteger(1);

    public ApiManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("GoogleApiHandler", 9);
        thread.start();
        handler = new ServiceHandler(thread.getLooper(), this);
    }

    /**
     * Synchronized, so concurrent first calls make one manager and one thread; contexts passed
     * later are ignored.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager(context);
        }
        return instance;
    }

    /** Call timings are tracked only while Google Play services are available. */
    public boolean isTracking() {
        return new ApiAvailabilityLight().checkAvailability(context, 203400000) == ConnectionResult.SUCCESS;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 4) {
            // Returning false lets the handler's own handleMessage take other messages.
            return false;
        }
        int code = new ApiAvailabilityLight().checkAvailability(context, 203400000);
        ((QueuedCall) msg.obj).call.fail(code == ConnectionResult.SUCCESS ? ConnectionResult.API_UNAVAILABLE : code, code == ConnectionResult.SUCCESS ? "API_UNAVAILABLE" : "SERVICE_MISSING");
        return true;
    }
}
