package statement;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A SupportSQLiteStatement as the app's insert binders call it (bindString takes the value first). */
public final class DbHooks {
    private final SupportSQLiteStatement statement;

    public DbHooks(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }
}
