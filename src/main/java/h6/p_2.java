package h6;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import p2.d_2;

/** firebase-messaging's ProtoEncoderDoNotUse: a is its encoder. */
public final class p_2 {
    public static final d_2 a = ProtoEncoderDoNotUse::encode;
}
