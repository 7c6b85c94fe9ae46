package app.messaging;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

public final class ActionProviderImpl extends AbstractBlockingStub<ActionProviderImpl> {
    public ActionProviderImpl(Channel context, CallOptions hParams) {
        super(context, hParams);
    }

    @Override
    protected final ActionProviderImpl build(Channel loadBalancer, CallOptions hParams) {
        // Each call returns a new provider built from the given load balancer and options, not
        // from this instance's context.
        return new ActionProviderImpl(loadBalancer, hParams);
    }
}
