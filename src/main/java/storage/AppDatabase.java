package storage;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The app's Room databases: what the open-helper delegate does on open, and no clearing of all tables. */
public abstract class AppDatabase extends RoomDatabase {

    /** What Room's generated delegate does on open: keeps the database and starts invalidation tracking. */
    public final void opened(SupportSQLiteDatabase db) {
        // Kept in Room's field, which RoomDatabase.isOpen reads.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** Nothing in the app clears a whole database. */
    @Override
    public void clearAllTables() {
        // Any call throws rather than clearing nothing silently.
        throw new UnsupportedOperationException();
    }
}
