package balancer;

import java.util.Map;

/** Stands in for grpc's LoadBalancerProvider. */
public abstract class LoadBalancerProvider {
    public abstract LoadBalancer createBalancer(LoadBalancer helper);

    public abstract String getPolicyName();

    public abstract int getPriority();

    public abstract boolean isReady();

    public abstract ConfigError parseConfig(Map params);
}
