package y4;

import kotlin.ResultKt;

/** kotlin.ResultKt; B = throwOnFailure. */
public final class a_2 {
    private a_2() {
    }

    public static void B(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
