package app.datasource

import app.config.ConfigDataSource
import com.quatanix.data.db.config.ConfigDatabase
import com.quatanix.data.db.config.models.Config
import com.quatanix.data.db.config.models.DefaultConfig
import java.util.concurrent.Callable

class ConfigLocalDataSource(val database: ConfigDatabase) : ConfigDataSource

/** The reads of the configs database: 0 the default config's JSON, 1 every config's JSON, 2 the version (null when none). */
class LocalQuery(private val source: ConfigLocalDataSource, private val kind: Int) : Callable<Any?> {
    /**
     * Any kind other than 0 or 1 reads the version, so kind 2 and unknown kinds behave the same.
     * Callers cast the Any? result according to the kind they asked for.
     */
    override fun call(): Any? = when (kind) {
        0 -> source.database.getDefaultConfigDao().get()?.content
        1 -> source.database.getConfigDao().getAll().map { it.content }
        else -> source.database.getConfigDao().getVersion()?.value
    }
}

/** The writes of one config: 0 as the default config (its single row), 1 into the configs. */
class ConfigWriteTask(private val source: ConfigLocalDataSource, private val config: Config, private val kind: Int) : Runnable {
    override fun run() = when (kind) {
        // Kind 0 ignores the config's own row id and always writes id 1000 with its cid and
        // content. Every other kind inserts the config unchanged.
        0 -> source.database.getDefaultConfigDao().insert(DefaultConfig(1000, config.cid, config.content))
        else -> source.database.getConfigDao().insert(config)
    }
}
