package app.checks;

/** The Kotlin null checks of checks.Assertions. */
public final class Assertions extends checks.Assertions {
    private Assertions() {
    }
}
