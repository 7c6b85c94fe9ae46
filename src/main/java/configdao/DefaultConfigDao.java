package configdao;

import android.database.Cursor;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.config.models.DefaultConfig;

/** DAO of the default_config table, which holds one row (_cid 1000). */
public final class DefaultConfigDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public DefaultConfigDao(AppDatabase database) {
        this.database = database;
        // Kind 7 inserts default_config rows.
        this.insertAdapter = new InsertBinder(this, database, 7);
    }

    /** The row _cid 1000, or null. */
    public DefaultConfig get() {
        // The key column here is _cid, not cid, and only row 1000 is read.
        try (Cursor cursor = database.query("SELECT * FROM default_config WHERE _cid = ?", new Object[]{1000})) {
            return cursor.moveToFirst() ? new DefaultConfig(cursor.getInt(cursor.getColumnIndexOrThrow("_cid")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("config_id")), cursor.getString(cursor.getColumnIndexOrThrow("content"))) : null;
        }
    }

    public void insert(DefaultConfig config) {
        database.runInTransaction(() -> insertAdapter.insert(config));
    }
}
