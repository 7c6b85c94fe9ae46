package com.google.protobuf;

/** GeneratedMessageLite.Builder as the compiled calls use it: d = copyOnWrite, i = the message being built, b = build. */
public class h0_2 extends GeneratedMessageLite.Builder {
    public GeneratedMessageLite i;

    public h0_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void d() {
        copyOnWrite();
        i = instance;
    }

    public final MessageLite b() {
        return build();
    }
}
