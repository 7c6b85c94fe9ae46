package app.state;

import androidx.loader.content.Loader;

/** Loader entries of the loader view model. */
public final class LoaderEntries {
    private LoaderEntries() {
    }

    /** A loader entry being cleared: its load is cancelled, abandoned and reset. */
    public static void destroy(Object entry) {
        // Throws ClassCastException for any entry that is not a Loader.
        Loader loader = (Loader) entry;
        loader.cancelLoad();
        loader.abandon();
        loader.reset();
    }
}
