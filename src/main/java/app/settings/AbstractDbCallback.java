package app.settings;

/**
 * A base type with no members of its own; BranchLambda branch 0 casts its owner to it.
 */
public abstract class AbstractDbCallback {
}
