package app.jobs;

import android.content.ComponentCallbacks;

import app.account.ItemFetcher;
import app.account.ProfileStore;
import app.coroutines.Objects;
import app.data.DataSourceLoader;
import app.device.DeviceProbe;
import app.kotlin.JvmClassMapping;
import app.kotlin.LambdaBase;
import app.network.ConnectionManager;
import app.network.NetworkCheck;
import app.network.TunnelManager;
import app.settings.Preferences;

/**
 * Supplier of one dependency from the container reached through the given callbacks, chosen by a
 * fixed index.
 */
public final class CallbackKoinLookup extends LambdaBase implements NetworkCheck {
    public final int index;
    public final ComponentCallbacks callbacks;

    public CallbackKoinLookup(ComponentCallbacks componentCallbacks, int i) {
        super(0);
        this.index = i;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object get() {
        // 0 is Preferences, 1 ConnectionManager, 2 TunnelManager, 3 DataSourceLoader, 4
        // DeviceProbe, 5 ItemFetcher and 6 ProfileStore. Any other index falls back to
        // ConnectionManager, the same as 1.
        int i = this.index;
        ComponentCallbacks componentCallbacks = this.callbacks;
        switch (i) {
            case 0:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(Preferences.class), null);
            case 1:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(ConnectionManager.class), null);
            case 2:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(TunnelManager.class), null);
            case 3:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(DataSourceLoader.class), null);
            case 4:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(DeviceProbe.class), null);
            case 5:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(ItemFetcher.class), null);
            case 6:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(ProfileStore.class), null);
            default:
                return Objects.getKoin(componentCallbacks).get(null, JvmClassMapping.getJavaClass(ConnectionManager.class), null);
        }
    }
}
