package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import functions.NetworkCheck;

import params.ViewModelParameters;

import qualifier.Qualifier;

import scope.KoinScope;

/** Stands in for Koin's view model factory: the scope gives the view model. */
public final class DefaultViewModelFactory implements ViewModelProvider.Factory {
    public final KoinScope scope;
    public final ViewModelParameters params;

    public DefaultViewModelFactory(KoinScope scope, ViewModelParameters params) {
        this.scope = scope;
        this.params = params;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) scope.get(modelClass, (Qualifier) params.qualifier, (NetworkCheck) params.parameters);
    }
}
