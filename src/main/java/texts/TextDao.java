package texts;

import android.database.Cursor;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.appText.models.Text;

import java.util.ArrayList;
import java.util.List;

/** DAO of the text table. */
public final class TextDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public TextDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertBinder(this, database, 2);
    }

    public List<Text> getAll() {
        // Try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column.
        try (Cursor cursor = database.query("SELECT * FROM text", null)) {
            List<Text> texts = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Columns are found by name, so the table's column order does not matter.
                texts.add(new Text(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("label")),
                        cursor.getString(cursor.getColumnIndexOrThrow("value"))));
            }
            return texts;
        }
    }

    public void deleteAll() {
        // SQLite transactions nest, so replaceAll's outer transaction also covers this delete.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM text"));
    }

    /** Deletes every text, then inserts the given ones, in one transaction. */
    public void replaceAll(List<Text> texts) {
        // If the insert throws, the delete rolls back too, so a failed replace never leaves the
        // table empty.
        database.runInTransaction(() -> {
            deleteAll();
            insertAdapter.insert(texts);
        });
    }
}
