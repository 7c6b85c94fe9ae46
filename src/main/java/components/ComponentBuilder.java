package components;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import java.util.HashSet;
import java.util.Set;

/** Stands in for Firebase's Component.Builder. */
public final class ComponentBuilder {
    public final Set providedInterfaces = new HashSet();
    public final Set dependencies = new HashSet();
    public int instantiation;
    public Object factory;

    /**
     * The main interface and each additional one are added unqualified. A null
     * additionalInterfaces throws.
     */
    public ComponentBuilder(Class anInterface, Class[] additionalInterfaces) {
        providedInterfaces.add(Qualified.unqualified(anInterface));
        for (Class type : additionalInterfaces) {
            providedInterfaces.add(Qualified.unqualified(type));
        }
    }

    public ComponentBuilder add(Dependency dependency) {
        dependencies.add(dependency);
        return this;
    }

    public Component build() {
        // factory is the only required property.
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // Copies the sets, so adding to the builder afterwards leaves this component unchanged.
        // The name is null, the type 0 and the published events empty.
        return new Component(null, new HashSet(providedInterfaces), new HashSet(dependencies), instantiation, 0,
                factory, new HashSet());
    }
}
