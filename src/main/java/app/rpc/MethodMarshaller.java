package app.rpc;

/** gRPC's MethodDescriptor.Marshaller as the compiled code names it; nothing calls it. */
public interface MethodMarshaller {
}
