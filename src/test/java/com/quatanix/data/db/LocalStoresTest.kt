package com.quatanix.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.config.Metadata
import app.config.ConfigLoader
import app.datasource.ConfigLocalDataSource
import app.text.TextDataSource
import com.quatanix.data.db.appConfig.AppConfigDatabase
import com.quatanix.data.db.appConfig.models.AppConfigModel
import com.quatanix.data.db.appText.AppTextDatabase
import com.quatanix.data.db.appText.models.Text
import com.quatanix.data.db.config.ConfigDatabase
import com.quatanix.data.db.config.models.Config
import com.quatanix.data.db.user.UserDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig
import user.CacheSource

/** The rules of the local stores the jobs rest on; Room refuses the main thread, so each runs on IO. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class LocalStoresTest {
    private val context = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<RoomDatabase>()

    /** Builds the database as the app does. */
    private fun <T : RoomDatabase> open(type: Class<T>, name: String, vararg migrations: Migration) =
        Room.databaseBuilder(context, type, name).addMigrations(*migrations).build().also { opened += it }

    @After
    fun close() = opened.forEach { it.close() }

    /**
     * This uses the same file name as the migration test below, so that test's hand-made version 1
     * file is the one opened.
     */
    private fun configs() = ConfigLoader(ConfigLocalDataSource(open(ConfigDatabase::class.java, "dt_config.db", ConfigDatabase.Companion.getMigration())))

    @Test
    fun defaultConfigIsOneRowReadBack() = runBlocking<Unit>(Dispatchers.IO) {
        val loader = configs()
        // Nothing has been stored yet, so null comes back.
        assertNull(loader.loadDefaultConfig())
        loader.saveDefaultConfig(Config(7, "{\"id\":7}"))
        // A second save replaces the first, so only the last one is read back.
        loader.saveDefaultConfig(Config(8, "{\"id\":8}"))
        assertEquals("{\"id\":8}", loader.loadDefaultConfig())
    }



    @Test
    fun version1ConfigDatabaseIsMigrated() = runBlocking<Unit>(Dispatchers.IO) {
        // The databases directory may not exist yet, so it is created first.
        val file = context.getDatabasePath("dt_config.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `config` (`cid` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`cid`))")
            it.execSQL("CREATE TABLE `default_config` (`_cid` INTEGER NOT NULL, `config_id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`_cid`))")
            // Version 1 has no version table. The version can only be saved and read after the
            // migration from 1 has run.
            it.version = 1
        }
        val loader = configs()
        loader.saveConfigVersion(3)
        assertEquals(3, loader.getConfigVersion())
    }


    @Test
    fun appConfigEntriesAreReplacedOnSave() = runBlocking<Unit>(Dispatchers.IO) {
        val entries = AppConfigDatabase.create(context).also { opened += it }.getAppConfigDao()
        // A null value is accepted.
        entries.replaceAll(listOf(AppConfigModel(0, "APP_A", "{}"), AppConfigModel(1, "APP_B", null)))
        // replaceAll drops every earlier entry, not just those with the same name.
        entries.replaceAll(listOf(AppConfigModel(0, "APP_C", "{}")))
        assertEquals(listOf("APP_C"), entries.getAll().map { it.name })
    }

}
