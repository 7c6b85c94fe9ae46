package dsl;

import definitions.DefinitionModule;
import kotlin.jvm.functions.Function1;

/** Builds a module by running its declarations on it. */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    public static DefinitionModule module(Function1 declarations) {
        DefinitionModule module = new DefinitionModule(false);
        declarations.invoke(module);
        return module;
    }
}
