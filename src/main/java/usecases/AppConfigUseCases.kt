package usecases

import app.config.ConfigEntry
import app.config.ConfigList
import app.config.ConfigClient
import app.db.AppConfigRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quatanix.data.db.appConfig.models.AppConfigModel

/** The stored app config. */
class LoadAppConfigFromLocalUseCase(val repository: AppConfigRepository) {
    /**
     * Reads the stored configs on every call; nothing is cached here.
     */
    operator fun invoke(): ConfigList = repository.configs
}

/** The server's app config for the key. */
class LoadAppConfigFromServerUseCase(val client: ConfigClient) {
    operator fun invoke(key: String): ConfigList =
        ConfigList.create(Gson().fromJson(client.getAppConfig(key), JsonArray::class.java))
}

/** Replaces the stored app config: one row per entry, as the entry's JSON. */
class SaveAppConfigUseCase(val repository: AppConfigRepository) {
    operator fun invoke(list: ConfigList) {
        // Row ids start at 1 in list order, so the third entry gets id 3.
        repository.saveConfigs(list.configList.mapIndexed { index, entry -> AppConfigModel(index + 1, entry.name, toJson(entry)) })
    }

    private fun toJson(entry: ConfigEntry): String {
        val json = JsonObject()
        json.addProperty("name", entry.name)
        json.addProperty("type", entry.type)
        // Numbers and booleans stay JSON primitives; every other value becomes a string.
        when (val value = entry.value) {
            // A null value is written as JSON null, so the property is still present.
            null -> json.add("value", null)
            is Number -> json.addProperty("value", value)
            is Boolean -> json.addProperty("value", value)
            else -> if (entry.type == "SELECT") {
                // SELECT values are wrapped as {"selected": "<value>"}, not stored as a bare
                // string.
                json.add("value", JsonObject().apply { addProperty("selected", value.toString()) })
            } else {
                json.addProperty("value", value.toString())
            }
        }
        return json.toString()
    }
}

/** The stored app config version; null when none is stored. */
class GetAppConfigVersionFromLocalUseCase(val repository: AppConfigRepository) {
    operator fun invoke(): Int? = repository.version
}

/** The server's app config version. */
class GetAppConfigVersionFromRemoteUseCase(val client: ConfigClient) {
    operator fun invoke(): Int = client.getAppConfigVersion("")
}

/** Stores the app config version. */
class SaveAppConfigVersionUseCase(val repository: AppConfigRepository) {
    /**
     * Stored as given; nothing here compares it with the current version.
     */
    operator fun invoke(version: Int) = repository.saveVersion(version)
}
