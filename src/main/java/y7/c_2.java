package y7;

import com.google.protobuf.ExtensionRegistryLite;

/** ProtoLiteUtils' statics; a = the extension registry. */
public final class c_2 {
    public static volatile ExtensionRegistryLite a = ExtensionRegistryLite.getEmptyRegistry();

    private c_2() {
    }
}
