package balancer;

/** Stands in for grpc's ConfigOrError made by fromConfig: holds the parsed config. */
public final class ConfigError {
    public final Object config;

    public ConfigError(Object config) {
        this.config = config;
    }
}
