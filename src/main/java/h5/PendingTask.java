package h5;

import java.util.concurrent.Executor;

import tasks.OnCompleteListener;
import tasks.TaskCallbackRunnable;

/** GMS's Task, with addOnCompleteListener. */
public class PendingTask extends o_2 {
    public PendingTask addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        listeners.m0(new TaskCallbackRunnable(executor, listener));
        flushListeners();
        return this;
    }
}
