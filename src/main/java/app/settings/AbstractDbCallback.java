package app.settings;

/**
 * A base type for w0.g_2 callbacks; BranchLambda branch 0 casts its owner to it.
 */
public abstract class AbstractDbCallback implements w0.g_2 {
}
