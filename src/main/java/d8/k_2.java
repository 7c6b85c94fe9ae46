package d8;

import kotlin.Unit;

/** kotlin.Unit; a = INSTANCE. */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
