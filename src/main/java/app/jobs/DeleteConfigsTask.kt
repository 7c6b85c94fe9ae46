package app.jobs

import app.datasource.ConfigLocalDataSource

/** Deletes every stored config before ConfigLoader writes the new ones (the flag's meaning is lost). */
class DeleteConfigsTask(private val flag: Boolean, private val source: ConfigLocalDataSource) : Runnable {
    /**
     * Clears the whole config table in one DAO call.
     */
    override fun run() = source.database.getConfigDao().deleteAll()
}
