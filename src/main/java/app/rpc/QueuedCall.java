package app.rpc;

/** Stands in for GMS's queued API call: the call, the manager generation it was sent in, and its client. */
public final class QueuedCall {
    public final BestEffortWriteCall call;
    public final int generation;
    public final Object client;

    /**
     * Stores the three references as given, with no null checks and no copies.
     */
    public QueuedCall(BestEffortWriteCall call, int generation, Object client) {
        this.call = call;
        this.generation = generation;
        this.client = client;
    }
}
