package configdao;

import android.database.Cursor;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.config.models.Config;
import com.quatanix.data.db.config.models.Version;

import java.util.ArrayList;
import java.util.List;

/** DAO of the config table and the configs version table. */
public final class ConfigDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;
    public final InsertBinder versionAdapter;

    public ConfigDao(AppDatabase database) {
        this.database = database;
        // The int sets the binder's kind: 6 inserts config rows and 4 inserts version rows.
        this.insertAdapter = new InsertBinder(this, database, 6);
        this.versionAdapter = new InsertBinder(this, database, 4);
    }

    public List<Config> getAll() {
        // The cursor closes even when getColumnIndexOrThrow throws for a missing column. An empty
        // table gives an empty list.
        try (Cursor cursor = database.query("SELECT * FROM config", null)) {
            List<Config> configs = new ArrayList<>();
            while (cursor.moveToNext()) {
                configs.add(new Config(cursor.getInt(cursor.getColumnIndexOrThrow("cid")), cursor.getString(cursor.getColumnIndexOrThrow("content"))));
            }
            return configs;
        }
    }

    public void deleteAll() {
        // Runs inside a transaction, so a failure leaves the table as it was.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM config"));
    }

    public void insert(Config config) {
        database.runInTransaction(() -> insertAdapter.insert(config));
    }

    /** The row vid 1000, or null. */
    public Version getVersion() {
        // Only vid 1000 is read. When moveToFirst finds no row, the result is null.
        try (Cursor cursor = database.query("SELECT * FROM version WHERE vid = ?", new Object[]{1000})) {
            return cursor.moveToFirst() ? new Version(cursor.getInt(cursor.getColumnIndexOrThrow("vid")), cursor.getInt(cursor.getColumnIndexOrThrow("value"))) : null;
        }
    }

    public void insertVersion(Version version) {
        database.runInTransaction(() -> versionAdapter.insert(version));
    }
}
