package app.worker;

import java.util.concurrent.ExecutorService;

/** The executor payloads are handed to. */
public final class ExecutorHolder {
    /**
     * Public and mutable with no default, so it stays null until something assigns it.
     */
    public ExecutorService executorService;
}
