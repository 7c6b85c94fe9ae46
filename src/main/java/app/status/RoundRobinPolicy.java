package app.status;

import java.util.Map;

import balancer.ConfigError;
import balancer.LoadBalancer;
import balancer.LoadBalancerProvider;

public final class RoundRobinPolicy extends LoadBalancerProvider {
    public static final int PRIORITY = 0;

    @Override
    public final LoadBalancer createBalancer(LoadBalancer helper) {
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
    public boolean isReady() {
        return true;
    }

    @Override
    public ConfigError parseConfig(Map params) {
        // Parameters are never read; every call returns the same "no service config" error.
        return new ConfigError("no service config");
    }
}
