package resources;

/** A library singleton the code reads but does not use. */
public final class ResourceIdHolder {
    /**
     * The class has no fields, so this shared instance carries no state.
     */
    public static final ResourceIdHolder INSTANCE = new ResourceIdHolder();
}
