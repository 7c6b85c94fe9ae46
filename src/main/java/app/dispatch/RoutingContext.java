package app.dispatch;

import app.routing.RoutingConfig;

/** The routing of payloads to targets. */
public final class RoutingContext {
    /**
     * Final and set once; the given config is kept as passed, not copied.
     */
    public final RoutingConfig config;

    public RoutingContext(RoutingConfig config) {
        this.config = config;
    }
}
