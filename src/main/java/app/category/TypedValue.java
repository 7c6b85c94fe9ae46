/*
 * Named value of any type; the value may be null, while name and type must not be.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValue {
    public final String name;
    public final Object value;

    public TypedValue(String name, String type, Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.value = value;
    }
}
