package text;

import androidx.loader.content.Loader;

/** R8-merged helpers. */
public final class HtmlText {
    private HtmlText() {
    }

    /** A loader entry being cleared: its load is cancelled, abandoned and reset. */
    public static void consume(Object entry) {
        Loader loader = (Loader) entry;
        loader.cancelLoad();
        loader.abandon();
        loader.reset();
    }
}
