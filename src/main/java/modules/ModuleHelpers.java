package modules;

import definitions.BeanDefinition;
import injection.ModuleBuilder;
import instances.DeclaredDefinition;

/** Declares singletons in a module. */
public final class ModuleHelpers {
    private ModuleHelpers() {
    }

    public static DeclaredDefinition declareSingle(BeanDefinition definition, ModuleBuilder module, String key, boolean allowOverride) {
        // A key that is already taken throws unless override is allowed.
        DeclaredDefinition factory = new DeclaredDefinition(definition);
        module.register(key, factory, allowOverride);
        return factory;
    }
}
