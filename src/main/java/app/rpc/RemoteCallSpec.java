package app.rpc;

import api.RemoteCallLambda;

import com.google.android.gms.common.Feature;

/** Stands in for GMS's TaskApiCall and its Builder: the remote call, its features and method key. */
public final class RemoteCallSpec {
    public Feature[] features;
    public boolean resolvesMissing;
    public RemoteCallLambda remoteCall;
    public int methodKey;

    public RemoteCallSpec() {
    }

    /**
     * Only remoteCall is taken from the builder; features, resolvesMissing and methodKey come from
     * the arguments, not from the builder's own fields.
     */
    public RemoteCallSpec(RemoteCallSpec builder, Feature[] features, boolean resolvesMissing, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.resolvesMissing = resolvesMissing;
        this.methodKey = methodKey;
    }
}
