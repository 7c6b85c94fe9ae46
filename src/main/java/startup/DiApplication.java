package startup;

import core.DiContainer;

/** A started container and whether its modules may replace each other's bindings. */
public class DiApplication {
    public final DiContainer core = new DiContainer();
    /**
     * Bindings may override each other unless a caller sets this to false.
     */
    public boolean allowOverride = true;
}
