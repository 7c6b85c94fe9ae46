package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import app.coroutines.LiveDataBuilder;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ConfigViewModel's lazy LiveData, with kind choosing the loader. Each invoke builds a new
 * instance, so a single shared one depends on the caller's lazy.
 */
public final class LazyLiveDataSupplier extends Lambda implements Function0 {
    public final ConfigViewModel owner;
    public final int kind;

    /**
     * super(0) declares an arity of zero, matching Function0.
     */
    public LazyLiveDataSupplier(ConfigViewModel owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * kind 0 builds from LoadItemsLauncher and 1 from LoadProfileLauncher. Any other value,
     * negatives included, builds from UserLoadContinuation.
     */
    public final MutableLiveData createViewModel() {
        int kind = this.kind;
        ConfigViewModel owner = this.owner;
        switch (kind) {
            case 0:
                return (MutableLiveData) LiveDataBuilder.buildLiveData(new LoadItemsLauncher(owner, null));
            case 1:
                return (MutableLiveData) LiveDataBuilder.buildLiveData(new LoadProfileLauncher(owner, null));
            default:
                return (MutableLiveData) LiveDataBuilder.buildLiveData(new UserLoadContinuation(owner, null));
        }
    }

    /**
     * Every kind takes the same path, since createViewModel dispatches on kind itself.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
