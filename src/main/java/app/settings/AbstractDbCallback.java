package app.settings;

/**
 * A base type with no members of its own; ObserverCallback branch 0 casts its owner to it.
 */
public abstract class AbstractDbCallback {
}
