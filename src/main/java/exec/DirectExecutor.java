package exec;

import java.util.concurrent.Executor;

/** R8-merged executors (the int is the kind); each runs its task on the calling thread. */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // The task runs synchronously, so its exceptions reach the caller of execute.
        command.run();
    }
}
