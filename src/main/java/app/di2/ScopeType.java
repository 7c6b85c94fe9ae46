package app.di2;

/**
 * Constant order fixes ordinal() and values(); reordering changes both.
 */
public enum ScopeType {
    Singleton,
    Factory,
    Scoped
}
