package factories;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import functions.NetworkCheck;

import params.ViewModelParameters;

import qualifier.Qualifier;

import scope.KoinScope;

/** Stands in for Koin's saved-state view model factory: the scope gives the view model. */
public final class StateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final KoinScope scope;
    public final ViewModelParameters params;

    public StateViewModelFactory(KoinScope scope, ViewModelParameters params) {
        super((SavedStateRegistryOwner) params.registryOwner, (Bundle) params.state);
        this.scope = scope;
        this.params = params;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        return (T) scope.get(modelClass, (Qualifier) params.qualifier, (NetworkCheck) params.parameters);
    }
}
