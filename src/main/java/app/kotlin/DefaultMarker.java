package app.kotlin;

/** Marks the constructors that take default arguments; never instantiated. */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}
