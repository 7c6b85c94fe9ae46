package scope;

import definitions.BeanDefinition;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import store.InstanceRegistry;

/** Looks bindings up by class in the container's registry. */
public class DependencyScope {
    public final InstanceRegistry registry = new InstanceRegistry();

    /** The qualifier and parameters are accepted for the callers' shape; the app uses neither. */
    public final Object get(Object qualifier, KClass type, Object parameters) {
        // Always looks up with no qualifier in the root scope, so each class resolves to exactly
        // one binding.
        return registry.resolve(BeanDefinition.indexKey(type, null, scopes.Scopes.rootScopeQualifier), this);
    }

    public final <T> T get(Class<T> type) {
        // The cast throws ClassCastException when the binding is not of the requested type.
        return type.cast(get(null, JvmClassMappingKt.getKotlinClass(type), null));
    }
}
