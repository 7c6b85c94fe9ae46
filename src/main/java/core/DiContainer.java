package core;

import injection.ModuleBuilder;
import instances.DefinitionFactory;
import logging.LogLevel;
import platform.PlatformLogger;
import scope.DependencyScope;

import java.util.List;
import java.util.Map;

/** The dependency container: loads modules and looks their bindings up. */
public final class DiContainer extends DependencyScope {
    public final PlatformLogger logger = new PlatformLogger(LogLevel.ERROR);

    public void loadModules(List<ModuleBuilder> modules, boolean allowOverride) {
        // Every mapping goes in under the lock before any eager instance is made, so an eager
        // instance can use a binding from any module in the list.
        synchronized (registry.instances) {
            for (ModuleBuilder module : modules) {
                for (Map.Entry<String, DefinitionFactory> mapping : module.mappings.entrySet()) {
                    // Without allowOverride, a repeated key throws, and keys already put from
                    // earlier modules stay.
                    if (!allowOverride && registry.instances.containsKey(mapping.getKey())) {
                        throw new IllegalStateException("Already existing definition for " + mapping.getKey());
                    }
                    registry.instances.put(mapping.getKey(), mapping.getValue());
                }
            }
        }
        for (ModuleBuilder module : modules) {
            // Eager instances are made outside the lock, in module order.
            for (DefinitionFactory eager : module.eagerInstances) {
                eager.get(this);
            }
        }
    }
}
