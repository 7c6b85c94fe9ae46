package app.repo

import app.repo.ConfigProvider
import app.model.ConfigItem
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi

/** The connection limiter's settings: it runs for a selected config that names a check-user URL. */
class LimiterRepository(val repository: ConfigRepositoryApi) : ConfigProvider {
    override suspend fun load(): Any? = selectedConfig()

    suspend fun selectedConfig(): ConfigItem? = repository.loadDefaultConfig()?.let { ConfigItemParser.create(it) }

    /**
     * False when no config is selected or its urlCheckUser is null or empty; each call reloads and
     * reparses the stored config.
     */
    suspend fun isEnabled(): Boolean = !selectedConfig()?.urlCheckUser.isNullOrEmpty()
}
