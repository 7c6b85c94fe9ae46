/*
 * Holds named typed values in an initially empty list and looks them up by name, with two
 * fallbacks for absent names.
 */
package app.category;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValueRegistry {
    public static final TypedValueRegistryCompanion Companion = new TypedValueRegistryCompanion();
    /**
     * Public and mutable: callers fill it directly, and find scans it in insertion order.
     */
    public final ArrayList<TypedValue> values = new ArrayList<>();

    /**
     * Returns the first entry whose name equals the argument, or null when none matches.
     */
    public final TypedValue find(String name) {
        Object next;
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<TypedValue> it = this.values.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((TypedValue) next).name, name)) {
                break;
            }
        }
        return (TypedValue) next;
    }

    /**
     * An absent name yields a fresh placeholder holding Boolean.FALSE, so callers can read the
     * value without a null check.
     */
    public final TypedValue findOrDefaultBoolean(String name) {
        Object value;
        TypedValue found = find(name);
        if (found == null) {
            value = new TypedValue("", "", Boolean.FALSE);
        } else {
            value = found;
        }
        return (TypedValue) value;
    }

    /**
     * Like findOrDefaultBoolean, but the placeholder's value is null, so callers must still check
     * the value.
     */
    public final TypedValue findOrEmpty(String name) {
        Object value;
        TypedValue found = find(name);
        if (found == null) {
            value = new TypedValue("", "", null);
        } else {
            value = found;
        }
        return (TypedValue) value;
    }
}
