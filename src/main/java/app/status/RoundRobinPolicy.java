package app.status;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver.ConfigOrError;

public final class RoundRobinPolicy extends LoadBalancerProvider {
    public static final int PRIORITY = 0;

    @Override
    public final LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        // The PRIORITY constant is zero, but this provider reports 5.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public ConfigOrError parseLoadBalancingPolicyConfig(Map params) {
        // Parameters are never read; every call returns the same "no service config" error.
        return ConfigOrError.fromConfig("no service config");
    }
}
