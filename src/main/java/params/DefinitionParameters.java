package params;

/** The parameters a lookup passes to a definition; the app passes none. */
public final class DefinitionParameters {
    /**
     * The private constructor means no instance can be made outside this class.
     */
    private DefinitionParameters() {
    }
}
