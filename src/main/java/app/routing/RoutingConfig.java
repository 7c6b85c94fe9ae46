package app.routing;

import java.util.ArrayList;

/** Where payloads go: the mode (ALL, ROTATE, RANDOM, other), the targets and the fallback target. */
public final class RoutingConfig {
    /**
     * Static, so the last rotated and random picks are shared by every instance.
     */
    public static String lastRotated;
    public static String lastRandom;
    public String mode;
    public ArrayList<String> items = new ArrayList<>();
    public String fallback;
}
