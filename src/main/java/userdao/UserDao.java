package userdao;

import app.db.InsertBinder;
import storage.AppDatabase;

import com.quatanix.data.db.user.User;

/** DAO of the user table; its read of uid 1000 is QueryCallable kind 2. */
public final class UserDao {
    public final AppDatabase database;
    public final InsertBinder insertAdapter;

    public UserDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertBinder(this, database, 5);
    }

    public void insert(User user) {
        // The binder's insert always runs inside a transaction of this database.
        database.runInTransaction(() -> insertAdapter.insert(user));
    }
}
