package app.account

import app.model.ConfigItem
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi
import com.quatanix.data.db.config.models.Config

/** The stored server config with the given id. */
class ConfigByIdFetcher(val repository: ConfigRepositoryApi) {
    /**
     * Parses every stored config and compares ids as strings, so the first match wins on duplicate
     * ids, and the result is null when none matches. Any element that is not a string fails while
     * mapping.
     */
    suspend operator fun invoke(id: String): ConfigItem? =
        (repository.getConfigs() as List<String>).map { ConfigItemParser.create(it) }.firstOrNull { it.id.toString() == id }
}

/** Stores the selected server config as the default one. */
class DefaultConfigSaver(val repository: ConfigRepositoryApi) {
    /**
     * The config is stored under its id, with its JSON form.
     */
    suspend operator fun invoke(item: ConfigItem) = repository.saveDefaultConfig(Config(item.id, item.toJson()))
}

/** Replaces the stored server configs. */
class ConfigsSaver(val repository: ConfigRepositoryApi) {
    suspend operator fun invoke(items: List<ConfigItem>) = repository.saveConfigs(items.map { Config(it.id, it.toJson()) })
}

/** The selected (default) server config, and the stored config version. */
class LocalConfigReader(val repository: ConfigRepositoryApi) {
    /**
     * Null when no default config is stored; otherwise the stored JSON is parsed.
     */
    suspend operator fun invoke(): ConfigItem? = repository.loadDefaultConfig()?.let { ConfigItemParser.create(it) }

    suspend fun version(): Int = repository.getConfigVersion()
}

/** Stores the config version. */
class ConfigVersionSaver(val repository: ConfigRepositoryApi) {
    suspend operator fun invoke(version: Int) = repository.saveConfigVersion(version)
}
