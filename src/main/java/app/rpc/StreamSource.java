package app.rpc;

/** gRPC's Drainable as the compiled code names it; nothing calls it. */
public interface StreamSource {
}
