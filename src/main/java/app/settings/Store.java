package app.settings;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Callable;

/**
 * Room's RoomDatabase under the app's name, with the calls the app's DAOs, data sources and
 * open-helper delegate make on it.
 */
public abstract class Store extends RoomDatabase {

    public final void checkQueryAllowed() {
        assertNotSuspendingTransaction();
    }

    /** Runs the body in one transaction and returns its result. */
    public final <V> V query(Callable<V> body) {
        return runInTransaction(body);
    }

    /** Runs the body in one transaction. */
    public final void execute(Runnable body) {
        runInTransaction(body);
    }

    /** What Room's generated delegate does on open: keeps the database and starts invalidation tracking. */
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** Nothing in the app clears a whole database. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }
}
