package app.rpc;

/** gRPC's KnownLength as the compiled code names it. */
public interface SizedStream extends io.grpc.KnownLength {
}
