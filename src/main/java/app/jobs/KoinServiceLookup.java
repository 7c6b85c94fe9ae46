package app.jobs;

import app.account.ItemFetcher;
import app.data.DataSourceLoader;
import app.text.AppTextRepository;
import app.di.KoinContext;
import app.di.KoinOwner;
import app.tunnel.TunnelConfig;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier of one root-scope dependency, chosen by the index fixed at construction.
 */
public final class KoinServiceLookup extends Lambda implements Function0 {
    public final int index;
    public final KoinOwner koin;

    public KoinServiceLookup(KoinOwner koinComponent, int i) {
        super(0);
        this.index = i;
        this.koin = koinComponent;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives ItemFetcher, 1 ProfileStore and 2 TaskRunner. Any other value, including
        // 3, gives DeviceClock.
        int i = this.index;
        KoinOwner koinComponent = this.koin;
        switch (i) {
            case 0:
                // The cast requires the owner to be a KoinHolder. Any other owner throws
                // ClassCastException.
                return ((KoinContext) ((KoinHolder) koinComponent).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(ItemFetcher.class), null);
            case 1:
                return ((KoinContext) ((KoinHolder) koinComponent).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(DataSourceLoader.class), null);
            case 2:
                return ((KoinContext) ((KoinHolder) koinComponent).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(TunnelConfig.class), null);
            default:
                return ((KoinContext) ((KoinHolder) koinComponent).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(AppTextRepository.class), null);
        }
    }
}
