package messaging;

import java.util.concurrent.Executor;

/** Stands in for cloud-messaging's executors; DIRECT runs on the calling thread. */
public final class RpcExecutors {
    /**
     * Tasks run synchronously on the thread that submits them.
     */
    public static final Executor DIRECT = Runnable::run;

    private RpcExecutors() {
    }
}
