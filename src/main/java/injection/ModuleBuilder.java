package injection;

import instances.DeclaredDefinition;
import instances.DefinitionFactory;

import java.util.HashMap;
import java.util.HashSet;

/** A module: the bindings it declares, by index key. */
public class ModuleBuilder {
    public final HashMap<String, DefinitionFactory> mappings = new HashMap<>();
    /**
     * Nothing in this class adds to the set.
     */
    public final HashSet<DeclaredDefinition> eagerInstances = new HashSet<>();
    public final boolean createdAtStart;

    public ModuleBuilder(boolean createdAtStart) {
        this.createdAtStart = createdAtStart;
    }

    public final void register(String key, DefinitionFactory factory, boolean allowOverride) {
        // A duplicate key throws unless override is allowed; if it is, the later factory replaces
        // the earlier one.
        if (!allowOverride && mappings.containsKey(key)) {
            throw new IllegalStateException("Already existing definition for " + key);
        }
        mappings.put(key, factory);
    }
}
