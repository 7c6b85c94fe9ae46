package app.dialogs

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Empties every table of the app's databases (texts, app config, configs, user). */
class ClearDataTask(fragment: ClearAppDataFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ClearAppDataFragment, completion: Continuation<*>?) : this(fragment)

    private val context = fragment.requireContext().applicationContext

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        for (name in context.databaseList()) {
            // Names with a dash are skipped, such as SQLite's -journal, -wal and -shm side files.
            if (name.contains('-')) continue
            SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
                val tables = ArrayList<String>()
                // SQLite's own tables and the Android and Room metadata tables are kept, so only
                // app data is removed.
                db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", null).use {
                    while (it.moveToNext()) tables.add(it.getString(0))
                }
                // Names are collected first so the cursor is closed before deleting; rows are
                // removed but the tables stay.
                for (table in tables) db.delete("`$table`", null, null)
            }
        }
    }
}
