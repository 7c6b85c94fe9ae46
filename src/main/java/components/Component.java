package components;

import java.util.Set;

/** Stands in for Firebase's Component: what it provides, what it needs, and its factory. */
public final class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    /**
     * The sets are kept as given. ComponentBuilder passes fresh copies, so a later change to the
     * builder doesn't reach a built component.
     */
    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
                     Object factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
