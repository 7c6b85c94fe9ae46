package o5;

import checks.Assertions;

/** kotlin Intrinsics: i = checkNotNullParameter, h = checkNotNullExpressionValue, g = checkNotNull, a = areEqual. */
public final class b_2 extends Assertions {
    private b_2() {
    }

    public static void i(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void h(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void g(Object value) {
        checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
