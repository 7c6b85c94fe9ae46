package app.settings;

/**
 * A base type with no members of its own.
 */
public abstract class AbstractCallbackListener {
}
