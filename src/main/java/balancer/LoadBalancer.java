package balancer;

/** Stands in for grpc's LoadBalancer (and its Helper, which the providers are handed). */
public abstract class LoadBalancer {
}
