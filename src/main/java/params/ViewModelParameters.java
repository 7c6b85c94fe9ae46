package params;

/** Stands in for Koin's ViewModelParameter. */
public final class ViewModelParameters {
    public final Object modelClass;
    public final Object qualifier;
    public final Object parameters;
    public final Object state;
    public final Object store;
    public final Object registryOwner;

    /**
     * A plain holder. Fields are untyped, so each reader casts to the type it expects. Any field
     * may be null, since nothing checks them.
     */
    public ViewModelParameters(Object modelClass, Object qualifier, Object parameters, Object state, Object store,
                               Object registryOwner) {
        this.modelClass = modelClass;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.state = state;
        this.store = store;
        this.registryOwner = registryOwner;
    }
}
