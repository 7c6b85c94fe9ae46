package app.repository

import com.quatanix.data.db.config.models.Config

/** The local server-config store (ConfigLoader); configs are read back as their JSON text. */
interface ConfigRepositoryApi {
    fun getConfigs(): Any?
    suspend fun getConfigVersion(): Int
    suspend fun saveConfigs(configs: List<Config?>)
    suspend fun saveConfigVersion(version: Int)
    /**
     * JSON text that ConfigItemParser.create reads; callers treat null as no selected config.
     */
    suspend fun loadDefaultConfig(): String?
    suspend fun saveDefaultConfig(config: Config)
}
