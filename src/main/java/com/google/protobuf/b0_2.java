package com.google.protobuf;

/** ExtensionRegistryLite; a = the empty registry. */
public final class b0_2 extends ExtensionRegistryLite {
    private static final b0_2 EMPTY = new b0_2();

    public static b0_2 a() {
        return EMPTY;
    }
}
