package store;

import instances.DefinitionFactory;
import scope.DependencyScope;

import java.util.HashMap;

/** Every binding loaded into the container, by index key. */
public final class InstanceRegistry {
    public final HashMap<String, DefinitionFactory> instances = new HashMap<>();

    public Object resolve(String key, DependencyScope scope) {
        DefinitionFactory factory;
        // Only the map read is locked. The factory runs outside the lock, so a slow factory does
        // not block other lookups.
        synchronized (instances) {
            factory = instances.get(key);
        }
        if (factory == null) {
            // An unknown key fails at once, with the key in the message.
            throw new IllegalStateException("No definition found for " + key);
        }
        return factory.get(scope);
    }
}
