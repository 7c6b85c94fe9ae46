package app.select;

import app.category.CategoryModel;
import kotlin.jvm.functions.Function1;

/** The keys lists are sorted by: a category's sort order. */
public enum SortKeySelector implements Function1<Object, Comparable<?>> {
    CATEGORY_KEY;

    @Override
    public Comparable<?> invoke(Object item) {
        // Sorts by getCount; any item that is not a CategoryModel throws ClassCastException.
        return ((CategoryModel) item).getCount();
    }
}
