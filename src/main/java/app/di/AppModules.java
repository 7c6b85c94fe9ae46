package app.di;

import injection.ModuleBuilder;

import dsl.ModuleDsl;

/** Modules loaded when the dependency container starts. */
public abstract class AppModules {
    /**
     * The five modules are loaded together at startup by BoundFunction id 0, with
     * configModule first.
     */
    public static final ModuleBuilder appConfigModule = ModuleDsl.module(ModuleDeclarations.APP_CONFIG_MODULE);
    /**
     * Each builder wraps a shared ModuleDeclarations instance, whose kind, 7 to 11, decides which
     * definitions the module gets.
     */
    public static final ModuleBuilder configModule = ModuleDsl.module(ModuleDeclarations.CONFIG_MODULE);
    public static final ModuleBuilder textsModule = ModuleDsl.module(ModuleDeclarations.TEXTS_MODULE);
    public static final ModuleBuilder deviceInfoModule = ModuleDsl.module(ModuleDeclarations.DEVICE_INFO_MODULE);
    public static final ModuleBuilder notificationModule = ModuleDsl.module(ModuleDeclarations.NOTIFICATION_MODULE);
}
