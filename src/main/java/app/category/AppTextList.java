/*
 * Wraps a list of label/value texts and looks them up by label, returning the first match or a
 * fallback built on the spot.
 */
package app.category;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppTextList {
    public static final AppTextListCompanion Companion = new AppTextListCompanion();
    public final List<AppText> items;

    /**
     * Keeps the given list itself, so changes made later through the caller's reference show up in
     * lookups.
     */
    public AppTextList(ArrayList items) {
        this.items = items;
    }

    /**
     * Scans in list order, so with duplicate labels the earliest one wins; a missing label or an
     * empty list yields null.
     */
    public final AppText find(String key) {
        Object item;
        Iterator<AppText> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                item = null;
                break;
            }
            item = it.next();
            if (Intrinsics.areEqual(((AppText) item).label, key)) {
                break;
            }
        }
        return (AppText) item;
    }

    /**
     * Never returns null: when no label matches, a new AppText pairing key with defaultValue is
     * returned without being added to the list.
     */
    public final AppText findOrDefault(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        AppText found = find(key);
        if (found == null) {
            return new AppText(key, defaultValue);
        }
        return found;
    }

    /** The list of the given texts. */
    public static AppTextList of(List<app.config.TextEntity> texts) {
        return Companion.of(texts);
    }
}
