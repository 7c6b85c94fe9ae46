package service;

import java.util.ArrayList;
import java.util.List;

/** The VPN engine's state as the app reads it: its log lines. */
public final class ServiceStateRepository {
    public List<Object> logs() {
        // Copies under the list's lock, so later changes never reach the caller's copy.
        synchronized (v6.MessageLog.messages) {
            return new ArrayList<Object>(MessageStore.getQueue());
        }
    }
}
