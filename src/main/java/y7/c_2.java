package y7;

import com.google.protobuf.b0_2;

/** ProtoLiteUtils' statics; a = the extension registry. */
public final class c_2 {
    public static volatile b0_2 a = b0_2.a();

    private c_2() {
    }
}
