package app.rpc;

/** What a message marshaller is to a method, as gRPC's MethodDescriptor.Marshaller; nothing calls it. */
public interface MethodMarshaller {
}
