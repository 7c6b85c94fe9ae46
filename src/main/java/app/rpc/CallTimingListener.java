package app.rpc;

import android.os.SystemClock;

import tasks.OnCompleteListener;
import tasks.Task;

/** Stands in for GMS's call timing listener: measures a call from its send until its task completes. */
public final class CallTimingListener implements OnCompleteListener {
    public final ApiManager manager;
    public final int methodKey;
    public final ApiKey key;
    public final long startMillis;
    public final long startElapsed;
    /**
     * Stays -1 until the task completes.
     */
    public long durationMillis = -1;

    public CallTimingListener(ApiManager manager, int methodKey, ApiKey key, long startMillis, long startElapsed) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.key = key;
        this.startMillis = startMillis;
        this.startElapsed = startElapsed;
    }

    @Override
    public void onComplete(Task task) {
        // elapsedRealtime is monotonic and counts deep sleep, so clock changes don't skew this;
        // startElapsed must come from the same clock.
        durationMillis = SystemClock.elapsedRealtime() - startElapsed;
    }
}
