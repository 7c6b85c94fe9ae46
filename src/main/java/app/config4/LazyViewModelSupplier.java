package app.config4;

import androidx.lifecycle.e0_2;
import functions.NetworkCheck;
import app.message.BaseState;
import runtime.LambdaBase;

public final class LazyViewModelSupplier extends LambdaBase implements NetworkCheck {
    public final ConfigViewModel owner;
    public final int kind;

    public LazyViewModelSupplier(ConfigViewModel owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * kind 0 builds from LoadItemsLauncher and 1 from LoadProfileLauncher. Any other value,
     * negatives included, builds from UserLoadContinuation.
     */
    public final e0_2 createViewModel() {
        int kind = this.kind;
        ConfigViewModel owner = this.owner;
        switch (kind) {
            case 0:
                return (e0_2) BaseState.buildLiveData(new LoadItemsLauncher(owner, null));
            case 1:
                return (e0_2) BaseState.buildLiveData(new LoadProfileLauncher(owner, null));
            default:
                return (e0_2) BaseState.buildLiveData(new UserLoadContinuation(owner, null));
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
