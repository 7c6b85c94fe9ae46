package definitions;

import injection.ModuleBuilder;

/** A module as the module list names it. */
public final class DefinitionModule extends ModuleBuilder {
    public DefinitionModule(boolean createdAtStart) {
        super(createdAtStart);
    }
}
