package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import params.ViewModelParameters;

import kotlin.jvm.JvmClassMappingKt;

import scope.DependencyScope;

/** Stands in for Koin's view model factory: the scope gives the view model. */
public final class DefaultViewModelFactory implements ViewModelProvider.Factory {
    public final DependencyScope scope;
    public final ViewModelParameters params;

    public DefaultViewModelFactory(DependencyScope scope, ViewModelParameters params) {
        this.scope = scope;
        this.params = params;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every class is looked up in the scope by qualifier and parameters; the unchecked cast
        // means a wrong binding fails at the caller.
        return (T) scope.get(params.qualifier, JvmClassMappingKt.getKotlinClass(modelClass), params.parameters);
    }
}
