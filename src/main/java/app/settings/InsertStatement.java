package app.settings;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import statement.DbHooks;

/** Room's EntityInsertionAdapter, binding through the app's statement name. */
public abstract class InsertStatement extends EntityInsertionAdapter<Object> {

    public InsertStatement(Store database) {
        super(database);
    }

    public abstract void bind(DbHooks dbHooks, Object obj);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object obj) {
        bind(new DbHooks(statement), obj);
    }
}
