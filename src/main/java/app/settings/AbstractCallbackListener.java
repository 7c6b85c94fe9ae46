package app.settings;

/**
 * Bundles the w0.d_2 and ResultListener contracts into one base type with no members of its own.
 */
public abstract class AbstractCallbackListener implements w0.d_2, ResultListener {
}
