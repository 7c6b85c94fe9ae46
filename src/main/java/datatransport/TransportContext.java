package datatransport;

/** Stands in for datatransport's TransportContext: backend name, extras and priority. */
public final class TransportContext {
    public final String backendName;
    /**
     * The array is stored as given, not copied.
     */
    public final byte[] extras;
    public final PriorityMapping.Priority priority;

    public TransportContext(String backendName, byte[] extras, PriorityMapping.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Priority is preset to DEFAULT, so build needs only a backend name; extras may stay null.
     */
    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        builder.setPriority(PriorityMapping.Priority.DEFAULT);
        return builder;
    }
}
