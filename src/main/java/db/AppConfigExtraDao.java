package db;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.appConfig.models.Version;

/** DAO of the app-config version table; its read of vid 1000 is QueryCallable kind 0. */
public final class AppConfigExtraDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public AppConfigExtraDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertBinder(this, database, 1);
    }

    public void insert(Version version) {
        // Each insert runs inside its own database transaction.
        database.runInTransaction(() -> insertAdapter.insert(version));
    }
}
