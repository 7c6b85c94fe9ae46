package proto;

/** Stands in for firebase-encoders' @Protobuf field annotation. */
public @interface Protobuf {
}
