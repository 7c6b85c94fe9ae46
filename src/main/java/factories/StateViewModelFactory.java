package factories;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import params.ViewModelParameters;

import kotlin.jvm.JvmClassMappingKt;

import scope.DependencyScope;

/** Stands in for Koin's saved-state view model factory: the scope gives the view model. */
public final class StateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DependencyScope scope;
    public final ViewModelParameters params;

    public StateViewModelFactory(DependencyScope scope, ViewModelParameters params) {
        // The registry owner and default state come from params, because super must run before
        // fields are set.
        super((SavedStateRegistryOwner) params.registryOwner, (Bundle) params.state);
        this.scope = scope;
        this.params = params;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // The key and the saved-state handle are not passed on to the scope.
        return (T) scope.get(params.qualifier, JvmClassMappingKt.getKotlinClass(modelClass), params.parameters);
    }
}
