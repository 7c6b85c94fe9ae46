package app.rpc;

import j6.RemoteCallLambda;

import q4.ServiceFeature;

/** Stands in for GMS's TaskApiCall and its Builder: the remote call, its features and method key. */
public final class RemoteCallSpec {
    public ServiceFeature[] features;
    public boolean resolvesMissing;
    public RemoteCallLambda remoteCall;
    public int methodKey;

    public RemoteCallSpec() {
    }

    public RemoteCallSpec(RemoteCallSpec builder, ServiceFeature[] features, boolean resolvesMissing, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.resolvesMissing = resolvesMissing;
        this.methodKey = methodKey;
    }
}
