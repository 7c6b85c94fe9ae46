package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A SupportSQLiteDatabase as the app's schema code calls it. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }
}
