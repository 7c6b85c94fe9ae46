package app.tasks

import app.datasource.ConfigLocalDataSource
import com.quatanix.data.db.config.models.Version

/** Stores value as the configs version (vid 1000); ConfigLoader passes kind 3. */
class SaveVersionTask(private val value: Int, private val kind: Int, private val source: ConfigLocalDataSource) : Runnable {
    /**
     * vid is always 1000, and kind plays no part in what is stored.
     */
    override fun run() = source.database.getConfigDao().insertVersion(Version(1000, value))
}
