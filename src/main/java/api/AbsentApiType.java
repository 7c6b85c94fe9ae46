package api;

/** An API type whose values are always null where the code checks them. */
public final class AbsentApiType {
    /**
     * The constructor is private and never called, so no instance exists.
     */
    private AbsentApiType() {
    }
}
