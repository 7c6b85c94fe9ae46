package app.di;

/** A started container; koin holds its root scope. */
public final class KoinApplication {
    public final KoinContext koin;

    /**
     * The context is stored as given. Null is not rejected.
     */
    public KoinApplication(KoinContext koin) {
        this.koin = koin;
    }
}
