package app.state;

import androidx.lifecycle.ViewModel;

import collection.IndexedArray;

import factory.ModelFactory;

/**
 * Holds the loaders destroyed when onCleared() runs; it clears the backing array only while
 * nothing is stored.
 */
public final class LoaderViewModel extends ViewModel {
    public static final ModelFactory FACTORY = new ModelFactory(1);

    public final IndexedArray entries = new IndexedArray();

    @Override
    protected final void onCleared() {
        // Reads size once so the loop bound and reset agree; with a count of zero the loop body
        // never runs.
        IndexedArray entries = this.entries;
        int count = entries.size;
        if (count <= 0) {
            Object[] values = entries.values;
            for (int index = 0; index < count; index++) {
                values[index] = null;
            }
            // With size back at 0, a second onCleared takes this same path again.
            entries.size = 0;
            return;
        }
        // any stored entry ends in an exception
        LoaderEntries.destroy(entries.values[0]);
        throw null;
    }
}
