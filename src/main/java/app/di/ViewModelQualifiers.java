package app.di;

import injection.ModuleBuilder;

import dsl.ModuleDsl;

/** Modules loaded when the dependency container starts. */
public abstract class ViewModelQualifiers {
    /**
     * The five modules are loaded together at startup by TunnelCloseHandler id 0, with
     * databaseModule first.
     */
    public static final ModuleBuilder repositoryModule = ModuleDsl.module(ModuleDeclarations.APP_CONFIG_MODULE);
    public static final ModuleBuilder databaseModule = ModuleDsl.module(ModuleDeclarations.CONFIG_MODULE);
    public static final ModuleBuilder networkModule = ModuleDsl.module(ModuleDeclarations.TEXTS_MODULE);
    public static final ModuleBuilder useCaseModule = ModuleDsl.module(ModuleDeclarations.DEVICE_INFO_MODULE);
    public static final ModuleBuilder viewModelModule = ModuleDsl.module(ModuleDeclarations.NOTIFICATION_MODULE);
}
