package app.db;

import android.database.Cursor;

import storage.AppDatabase;

import com.quatanix.data.db.appConfig.models.AppConfigModel;

import java.util.ArrayList;
import java.util.List;

/** DAO of the app_config table. */
public final class AppConfigDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public AppConfigDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertBinder(this, database, 0);
    }

    public List<AppConfigModel> getAll() {
        // Try-with-resources closes the cursor even when a column lookup throws. An empty table
        // gives an empty list.
        try (Cursor cursor = database.query("SELECT * FROM app_config", null)) {
            List<AppConfigModel> models = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The column indexes are looked up again for every row. A missing column throws
                // IllegalArgumentException.
                int content = cursor.getColumnIndexOrThrow("content");
                models.add(new AppConfigModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.isNull(content) ? null : cursor.getString(content)));
            }
            return models;
        }
    }

    /** Deletes every entry, then inserts the given ones, in one transaction. */
    public void replaceAll(List<AppConfigModel> models) {
        database.runInTransaction(() -> {
            // Deleting first inside the transaction means a failing insert rolls the delete back,
            // so the old rows stay. An empty list leaves the table empty.
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM app_config");
            insertAdapter.insert(models);
        });
    }
}
