package injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.PlatformServices;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The owner's view model of a type, made by the container the first time the owner asks. */
public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    public static ViewModel resolve(ViewModelStoreOwner owner, Object qualifier, KClass type, Object parameters) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The lookup is by class only; qualifier and parameters go unused.
                return PlatformServices.activeRegistry.get(modelClass);
            }
        };
        // The provider keeps one per owner and class, so the factory runs only on the first
        // request.
        return new ViewModelProvider(owner, factory).get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(type));
    }
}
