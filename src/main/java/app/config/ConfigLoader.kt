/*
 * Implements ConfigRepositoryApi on a local database. Each method casts configDataSource to
 * ConfigLocalDataSource, which throws ClassCastException for any other implementation, and hands
 * one task object to database.runInTransaction. Reads go through LocalQuery, and writes go through
 * ConfigWriteTask, SaveVersionTask and DeleteConfigsTask, each given an integer saying which
 * stored item it handles. Every call opens its own transaction, so saveConfigs, which issues
 * several, is not atomic as a whole.
 */
package app.config

import app.datasource.ConfigLocalDataSource
import app.datasource.ConfigWriteTask
import app.datasource.LocalQuery
import app.jobs.DeleteConfigsTask
import app.repository.ConfigRepositoryApi
import app.tasks.SaveVersionTask
import com.quatanix.data.db.config.models.Config

class ConfigLoader(val configDataSource: ConfigDataSource) : ConfigRepositoryApi {

    override fun getConfigs(): Any? {
        val dataSource = configDataSource as ConfigLocalDataSource
        return dataSource.database.runInTransaction(LocalQuery(dataSource, 1))
    }

    override suspend fun getConfigVersion(): Int {
        val dataSource = configDataSource as ConfigLocalDataSource
        // Only NullPointerException is caught here; a result that is not a Number still throws
        // ClassCastException to the caller.
        return try {
            (dataSource.database.runInTransaction(LocalQuery(dataSource, 2)) as Number).toInt()
        } catch (e: NullPointerException) {
            // A missing value resets the stored one and yields 0.
            dataSource.database.runInTransaction(SaveVersionTask(0, 3, dataSource))
            0
        }
    }

    override suspend fun saveConfigs(configs: List<Config?>) {
        val dataSource = configDataSource as ConfigLocalDataSource
        // All stored configs are deleted before any new one is written, so an empty list leaves
        // none stored. A null element throws at !! after the delete and any earlier writes have
        // run, which leaves the list partly saved.
        dataSource.database.runInTransaction(DeleteConfigsTask(false, dataSource))
        for (config in configs) {
            dataSource.database.runInTransaction(ConfigWriteTask(dataSource, config!!, 1))
        }
    }

    override suspend fun saveConfigVersion(version: Int) {
        val dataSource = configDataSource as ConfigLocalDataSource
        dataSource.database.runInTransaction(SaveVersionTask(version, 3, dataSource))
    }

    /** The default config's JSON, or null when none is stored. */
    override suspend fun loadDefaultConfig(): String? {
        val dataSource = configDataSource as ConfigLocalDataSource
        return dataSource.database.runInTransaction(LocalQuery(dataSource, 0)) as String?
    }

    override suspend fun saveDefaultConfig(config: Config) {
        val dataSource = configDataSource as ConfigLocalDataSource
        dataSource.database.runInTransaction(ConfigWriteTask(dataSource, config, 0))
    }
}
