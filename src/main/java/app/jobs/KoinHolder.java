/*
 * Holds four services resolved lazily from the global Koin application, and gives
 * KoinServiceLookup the entry point it reads the container from. Nothing is resolved until a lazy
 * field is first read.
 */
package app.jobs;

import app.di.KoinApplication;
import app.di.KoinGlobal;
import app.di.KoinOwner;
import kotlin.Lazy;
import lazy.Lazies;

public final class KoinHolder implements KoinOwner {
    public final Lazy itemFetcherLazy = Lazies.lazy(1, new KoinServiceLookup(this, 0));
    public final Lazy userLoaderLazy = Lazies.lazy(1, new KoinServiceLookup(this, 1));
    public final Lazy tunnelConfigLazy = Lazies.lazy(1, new KoinServiceLookup(this, 2));
    public final Lazy textRepositoryLazy = Lazies.lazy(1, new KoinServiceLookup(this, 3));

    public final KoinApplication getKoinApplication() {
        KoinApplication koinApplication = KoinGlobal.getInstance();
        if (koinApplication != null) {
            return koinApplication;
        }
        // A lazy read before the global application exists fails here instead of returning null.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
