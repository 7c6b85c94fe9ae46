package app.account

/** The server configs last loaded, kept in memory. */
class ConfigListCache {
    /**
     * Volatile, so a list saved on one thread is seen by readers on other threads.
     */
    @Volatile
    var items: List<Any?> = emptyList()
        private set

    fun instance() = this

    fun save(list: List<Any?>) {
        items = list
    }
}
