package q4;

/** Stands in for GMS's Feature: a named, versioned API feature. */
public final class ServiceFeature {
    public final String name;
    public final long version;

    public ServiceFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
