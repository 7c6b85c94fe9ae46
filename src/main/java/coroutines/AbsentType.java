package coroutines;

/** A type whose values are always null where the code checks them. */
public final class AbsentType {
    /**
     * The private constructor means no instance is ever made; the class only names a type.
     */
    private AbsentType() {
    }
}
