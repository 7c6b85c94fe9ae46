/*
 * Holds one shared extension registry that can be replaced and starts empty. It is volatile so a
 * replacement is seen by other threads.
 */
package app.proto;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ProtoRegistry {
    public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
