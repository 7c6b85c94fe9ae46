package proto;

/** Stands in for a value of firebase-encoders' @Protobuf annotation. */
public final class ProtobufAnnotation {
}
