package texts;

import android.database.Cursor;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.appText.models.Version;

/** DAO of the texts version table. */
public final class TextExtraDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public TextExtraDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertBinder(this, database, 3);
    }

    /** The row vid 1000, or null. */
    public Version get() {
        // Only the row with vid 1000 is read; other rows are ignored.
        try (Cursor cursor = database.query("SELECT * FROM version WHERE vid = ?", new Object[]{1000})) {
            // moveToFirst is false on an empty cursor, giving null.
            return cursor.moveToFirst() ? new Version(cursor.getInt(cursor.getColumnIndexOrThrow("vid")), cursor.getInt(cursor.getColumnIndexOrThrow("value"))) : null;
        }
    }

    public void insert(Version version) {
        // Inside a transaction, so a failed insert leaves the table as it was.
        database.runInTransaction(() -> insertAdapter.insert(version));
    }
}
