package o8;

/** kotlin DefaultConstructorMarker. */
public final class d_2 {
    private d_2() {
    }
}
