package app.store

/** Limits of the event store: its size, batch size and event age. */
class EventStoreSettings(val maxStorageSizeInBytes: Long, val loadBatchSize: Int, val eventCleanUpAge: Long) {
    companion object {
        /**
         * Defaults: 10,485,760 bytes (10 MiB), batches of 200, and 604,800,000 ms (7 days).
         */
        @JvmField
        val DEFAULT = EventStoreSettings(10L * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000)
    }
}

/** The value set up before it is provided. */
object StoreHolder {
    @JvmField
    var initialized: Any? = null
}
