package app.settings;

/** R8-merged class; kind 21 stands in for Glide's FileService. */
public final class DefaultService {
    public final int kind;

    public DefaultService(int kind) {
        this.kind = kind;
    }
}
