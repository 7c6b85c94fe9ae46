/*
 * Resolves one dependency from the Koin container reachable through a ComponentCallbacks, with the
 * type picked by an index fixed at construction. Each instance is a no-argument function, so it
 * can be handed to a lazy initializer and evaluated only when the value is first needed.
 */
package app.jobs;

import android.content.ComponentCallbacks;

import app.account.ItemFetcher;
import koin.KoinExtKt;
import app.data.DataSourceLoader;
import app.tunnel.TunnelConfig;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import app.text.AppTextRepository;
import kotlin.jvm.functions.Function0;
import app.repo.LimiterRepository;
import app.notification.NotificationClient;

public final class CallbackKoinLookup extends Lambda implements Function0 {
    public final int index;
    public final ComponentCallbacks callbacks;

    /**
     * super(0) gives the Lambda an arity of zero, matching Function0.
     */
    public CallbackKoinLookup(ComponentCallbacks callbacks, int index) {
        super(0);
        this.index = index;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // 0 is NotificationClient, 1 AppTextRepository, 2 LimiterRepository, 3 DataSourceLoader, 4
        // TunnelConfig, 5 ItemFetcher and 6 DataSourceLoader. Any other index falls back to
        // AppTextRepository, the same as 1.
        int index = this.index;
        ComponentCallbacks callbacks = this.callbacks;
        // Every call asks the container again; this class keeps no result, so any reuse depends on
        // the container's own definitions. Indexes 3 and 6 request the same type.
        switch (index) {
            case 0:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(NotificationClient.class), null);
            case 1:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(AppTextRepository.class), null);
            case 2:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(LimiterRepository.class), null);
            case 3:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(DataSourceLoader.class), null);
            case 4:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(TunnelConfig.class), null);
            case 5:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(ItemFetcher.class), null);
            case 6:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(DataSourceLoader.class), null);
            default:
                return KoinExtKt.getKoin(callbacks).get(null, JvmClassMappingKt.getKotlinClass(AppTextRepository.class), null);
        }
    }
}
