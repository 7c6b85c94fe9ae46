package o5;

import kotlin.jvm.internal.Intrinsics;

/** Null checks and equality of compiled Kotlin code; named checks take (name, value). */
public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void h(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void K(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
