/*
 * Declares three scope kinds: Singleton, Factory and Scoped.
 */
package app.di;

public enum ScopeType {
    Singleton,
    Factory,
    Scoped
}
