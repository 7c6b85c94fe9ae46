package requests;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the completion sources of requests still waiting for an answer. */
public final class PendingRequests {
    /**
     * A concurrent key set: threads can add and remove entries without locking.
     */
    public final Set pending = ConcurrentHashMap.newKeySet();
}
