package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The 1 to 2 migration of the app-config (0), app-text (1) and config (2) databases, which added
 * their version table.
 */
public final class VersionTableMigration extends Migration {

    public final int kind;

    public VersionTableMigration(int kind) {
        super(1, 2);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The statement does not depend on kind. IF NOT EXISTS keeps it from failing when the
        // table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
    }
}
