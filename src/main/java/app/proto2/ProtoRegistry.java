package app.proto2;

import com.google.protobuf.b0_2;

public abstract class ProtoRegistry {
    /**
     * Volatile, so a replaced registry is seen by all threads without locking.
     */
    public static volatile b0_2 registry = b0_2.a();
}
