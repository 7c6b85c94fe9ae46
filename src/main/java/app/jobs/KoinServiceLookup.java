/*
 * Resolves a service from the root scope of the global Koin application, with the type chosen by
 * an index fixed at construction. It serves as the initializer behind KoinHolder's lazy fields.
 */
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

public final class KoinServiceLookup extends Lambda implements Function0 {
    public final int index;
    public final KoinOwner owner;

    /**
     * KoinHolder uses indexes 0 to 3, giving item fetcher, data source loader, tunnel config and
     * text repository in that order.
     */
    public KoinServiceLookup(KoinOwner owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives ItemFetcher, 1 DataSourceLoader and 2 TunnelConfig. Any other value, including
        // 3, gives AppTextRepository.
        int index = this.index;
        KoinOwner owner = this.owner;
        // Every branch casts the owner to KoinHolder, so any other KoinOwner fails with
        // ClassCastException. getKoinApplication throws IllegalStateException when Koin has not
        // been started.
        switch (index) {
            case 0:
                return ((KoinContext) ((KoinHolder) owner).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(ItemFetcher.class), null);
            case 1:
                return ((KoinContext) ((KoinHolder) owner).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(DataSourceLoader.class), null);
            case 2:
                return ((KoinContext) ((KoinHolder) owner).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(TunnelConfig.class), null);
            default:
                return ((KoinContext) ((KoinHolder) owner).getKoinApplication().koin).rootScope.get(null, JvmClassMappingKt.getKotlinClass(AppTextRepository.class), null);
        }
    }
}
