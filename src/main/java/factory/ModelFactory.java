package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.state.LoaderViewModel;

/** The view model factory that makes the LoaderViewModel; its kind is 1. */
public final class ModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass and kind are ignored: this always returns a new LoaderViewModel, through an
        // unchecked cast.
        return (T) new LoaderViewModel();
    }
}
