package app.repo

/** Loads the settings a job runs with. */
interface ConfigProvider {
    /**
     * May return null; LimiterRepository does when no config is selected.
     */
    suspend fun load(): Any?
}
