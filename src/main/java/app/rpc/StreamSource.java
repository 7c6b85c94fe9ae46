package app.rpc;

/** A stream that can drain itself into another, as gRPC's Drainable; nothing drains one. */
public interface StreamSource {
}
