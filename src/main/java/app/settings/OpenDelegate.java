package app.settings;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqlDatabase;

import validation.SchemaCheck;

/** Room's RoomOpenHelper.Delegate, with table creation and validation under the app's names. */
public abstract class OpenDelegate extends RoomOpenHelper.Delegate {

    public OpenDelegate(int version) {
        super(version);
    }

    public abstract void createTables(SqlDatabase db);

    public abstract SchemaCheck validate(SqlDatabase db);

    @Override
    protected final void createAllTables(SupportSQLiteDatabase db) {
        createTables(new SqlDatabase(db));
    }

    @Override
    protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return validate(new SqlDatabase(db));
    }
}
