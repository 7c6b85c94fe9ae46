package instances;

import definitions.BeanDefinition;
import scope.DependencyScope;

/** Makes a new instance of its definition on each lookup. */
public class DefinitionFactory {
    public final BeanDefinition beanDefinition;

    public DefinitionFactory(BeanDefinition beanDefinition) {
        this.beanDefinition = beanDefinition;
    }

    public Object get(DependencyScope scope) {
        // The second argument is null: no parameters are passed to the definition.
        return beanDefinition.definition.invoke(scope, null);
    }
}
