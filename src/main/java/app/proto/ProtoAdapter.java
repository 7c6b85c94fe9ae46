package app.proto;

import com.google.protobuf.h0_2;

/** The builder of app.message.Version (kind 2, the only kind built). */
public final class ProtoAdapter extends h0_2 {
    public ProtoAdapter(int kind) {
        super(app.message.Version.defaultInstance);
    }
}
