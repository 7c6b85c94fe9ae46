package app.di;

import definitions.DefinitionModule;

import dsl.ModuleDsl;

/** Modules loaded when the dependency container starts. */
public abstract class ViewModelQualifiers {
    /**
     * The five modules are loaded together at startup by TunnelCloseHandler id 0, with
     * databaseModule first.
     */
    public static final DefinitionModule repositoryModule = ModuleDsl.module(ModuleDeclarations.APP_CONFIG_MODULE);
    public static final DefinitionModule databaseModule = ModuleDsl.module(ModuleDeclarations.CONFIG_MODULE);
    public static final DefinitionModule networkModule = ModuleDsl.module(ModuleDeclarations.TEXTS_MODULE);
    public static final DefinitionModule useCaseModule = ModuleDsl.module(ModuleDeclarations.DEVICE_INFO_MODULE);
    public static final DefinitionModule viewModelModule = ModuleDsl.module(ModuleDeclarations.NOTIFICATION_MODULE);
}
