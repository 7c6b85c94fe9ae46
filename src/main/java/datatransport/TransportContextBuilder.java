package datatransport;

/** Stands in for TransportContext.Builder. */
public final class TransportContextBuilder {
    public String backendName;
    public PriorityMapping.Priority priority;
    public byte[] extras;

    /**
     * Null fails here at once; if this is never called, build still fails.
     */
    public TransportContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContextBuilder setPriority(PriorityMapping.Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    /**
     * Extras are optional and may be null; backend name and priority must both be set.
     */
    public TransportContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new TransportContext(backendName, extras, priority);
    }
}
