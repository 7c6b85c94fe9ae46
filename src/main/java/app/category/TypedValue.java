package app.category;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValue {
    public final String name;
    public final Object value;

    /**
     * The type argument is checked for null but is not stored.
     */
    public TypedValue(String str, String str2, Object obj) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "type");
        this.name = str;
        this.value = obj;
    }
}
