package app.di;

import androidx.lifecycle.r0_2;

import definitions.DefinitionModule;

import dsl.ModuleDsl;

/** Modules loaded when the dependency container starts. */
public abstract class ViewModelQualifiers {
    /**
     * The five modules are loaded together at startup by TunnelCloseHandler id 0, with
     * databaseModule first.
     */
    public static final DefinitionModule repositoryModule = ModuleDsl.module(r0_2.k);
    public static final DefinitionModule databaseModule = ModuleDsl.module(r0_2.m);
    public static final DefinitionModule networkModule = ModuleDsl.module(r0_2.l);
    public static final DefinitionModule useCaseModule = ModuleDsl.module(r0_2.n);
    public static final DefinitionModule viewModelModule = ModuleDsl.module(r0_2.o);
}
