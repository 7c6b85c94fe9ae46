package com.google.protobuf;

/** GeneratedMessageLite as the compiled gRPC calls name it. */
public abstract class m0_2 extends GeneratedMessageLite {
}
