package definitions;

/** Singletons are made once, on first lookup; factories on each lookup. */
public enum DefinitionKind {
    Singleton,
    /**
     * A factory keeps no instance between lookups.
     */
    Factory
}
