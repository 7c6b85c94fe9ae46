package messaging;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import encoding.ObjectEncoder;

/** firebase-messaging's ProtoEncoderDoNotUse: ENCODER is its encoder. */
public final class ProtoEncoder {
    /**
     * The encoder holds no state of its own.
     */
    public static final ObjectEncoder ENCODER = ProtoEncoderDoNotUse::encode;
}
