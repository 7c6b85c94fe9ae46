package components;

/** A component factory that always gives the one instance it holds (the int is unused). */
public final class InstanceFactory {
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.instance = instance;
    }

    /**
     * The container is ignored, and every call returns the same object.
     */
    public Object create(Object container) {
        return instance;
    }
}
