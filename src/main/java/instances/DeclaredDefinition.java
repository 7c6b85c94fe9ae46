package instances;

import definitions.BeanDefinition;
import scope.DependencyScope;

/** Makes the instance of its definition once, on the first lookup, and keeps it. */
public final class DeclaredDefinition extends DefinitionFactory {
    private Object value;

    public DeclaredDefinition(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public synchronized Object get(DependencyScope scope) {
        // null means not yet made, so a definition returning null is invoked again on every
        // lookup.
        if (value == null) {
            value = super.get(scope);
        }
        return value;
    }
}
