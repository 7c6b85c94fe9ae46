package dsl;

import injection.ModuleBuilder;
import kotlin.jvm.functions.Function1;

/** Builds a module by running its declarations on it. */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    public static ModuleBuilder module(Function1 declarations) {
        // The module is not created at start; declarations fill it before it is returned.
        ModuleBuilder module = new ModuleBuilder(false);
        declarations.invoke(module);
        return module;
    }
}
