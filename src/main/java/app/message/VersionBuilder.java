package app.proto;


/** The builder of app.message.Version (kind 2, the only kind built). */
public final class ProtoAdapter extends MessageBuilder {
    public ProtoAdapter(int kind) {
        super(app.message.Version.defaultInstance);
    }
}
