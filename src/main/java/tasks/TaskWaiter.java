package tasks;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to succeeds, fails or is cancelled (the argument is R8's marker). */
public final class TaskWaiter implements Task.SuccessListener, FailureListener, OnCanceledListener {
    /**
     * Count 1: the first of success, failure or cancellation opens the latch, and later calls
     * change nothing.
     */
    public final Object latch = new CountDownLatch(1);

    /**
     * The argument is not kept.
     */
    public TaskWaiter(Object marker) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) latch).countDown();
    }
}
