/*
 * Supplies the per-database schema hooks that Room's RoomOpenHelper calls: createAllTables on a
 * new file, onValidateSchema after creation or migration, dropAllTables on a destructive reset,
 * and onOpen once the file is ready. One class covers four schemas chosen by kind: 0 holds
 * app_config and version, 1 holds text and version, 2 holds config, default_config and version,
 * and any other value holds only user. The three switches must name the same tables for a kind,
 * since validation reads back exactly the tables creation made.
 */
package app.db;

import storage.AppDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class SchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Fixed at construction; each kind also has its own identity hash written by createAllTables.
     */
    public final int kind;

    /**
     * Notified from onOpen; the schema switches do not use it.
     */
    public final AppDatabase database;

    /**
     * Every statement uses IF NOT EXISTS or OR REPLACE, so running it again on a file that already
     * has the tables changes nothing but the stored hash row.
     */
    @Override // RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                // room_master_table keeps one row, id 42, holding the identity hash;
                // RoomOpenHelper compares it with the hash it was built with on each open and
                // stops on a mismatch, so this string must change whenever the tables of its kind
                // change.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a69fd4009e635daaa28d25b6e91edb47')");
                break;
            case 1:
                // The AUTOINCREMENT key lets inserts that bind id 0 through nullif(?, 0) receive
                // generated ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73e70ddb2591c6aa7f69148d7fccc669')");
                break;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`cid` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`cid`))");
                // config_id is a plain column: no foreign key ties it to config, and validation
                // expects none.
                db.execSQL("CREATE TABLE IF NOT EXISTS `default_config` (`_cid` INTEGER NOT NULL, `config_id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`_cid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4795efcb5fcce7fac223bfa2fef9d173')");
                break;
            default:
                // The user schema has no version table, unlike the other three kinds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b49878bb9bb4fe06529bdc688b3da5f')");
                break;
        }
    }

    /**
     * Compares the expected shape of each table with what TableInfo.read finds in the file, one
     * table at a time, and returns the first mismatch with both descriptions in its message; the
     * result is valid only when every table of the kind matches.
     */
    @Override // RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        RoomOpenHelper.ValidationResult result;
        switch (this.kind) {
            case 0:
                HashMap appConfigColumns = new HashMap(3);
                // Column arguments are name, declared type, not-null flag, primary-key position (1
                // for the single key column, 0 for others), default value and source.
                appConfigColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                appConfigColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // content is expected nullable, matching the TEXT column created without NOT NULL;
                // adding NOT NULL in only one of the two places would make validation fail.
                appConfigColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected; an index
                // added to the table without updating this would fail the comparison.
                TableInfo appConfigExpected = new TableInfo("app_config", appConfigColumns, new HashSet(0), new HashSet(0));
                // Reads the live table's columns, keys and indices from the opened database.
                TableInfo appConfigFound = TableInfo.read(db, "app_config");
                if (appConfigExpected.equals(appConfigFound)) {
                    // The version table is read only once app_config matches, so a failure message
                    // names only the first bad table.
                    HashMap appConfigVersionColumns = new HashMap(2);
                    appConfigVersionColumns.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, 1));
                    appConfigVersionColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                    TableInfo appConfigVersionExpected = new TableInfo("version", appConfigVersionColumns, new HashSet(0), new HashSet(0));
                    TableInfo appConfigVersionFound = TableInfo.read(db, "version");
                    result = !appConfigVersionExpected.equals(appConfigVersionFound) ? new RoomOpenHelper.ValidationResult(false, "version(com.quatanix.data.db.appConfig.models.Version).\n Expected:\n" + appConfigVersionExpected + "\n Found:\n" + appConfigVersionFound) : new RoomOpenHelper.ValidationResult(true, null);
                } else {
                    result = new RoomOpenHelper.ValidationResult(false, "app_config(com.quatanix.data.db.appConfig.models.AppConfigModel).\n Expected:\n" + appConfigExpected + "\n Found:\n" + appConfigFound);
                }
                break;
            case 1:
                HashMap textColumns = new HashMap(3);
                textColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                textColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                textColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo textExpected = new TableInfo("text", textColumns, new HashSet(0), new HashSet(0));
                TableInfo textFound = TableInfo.read(db, "text");
                if (textExpected.equals(textFound)) {
                    HashMap textVersionColumns = new HashMap(2);
                    textVersionColumns.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, 1));
                    textVersionColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                    TableInfo textVersionExpected = new TableInfo("version", textVersionColumns, new HashSet(0), new HashSet(0));
                    TableInfo textVersionFound = TableInfo.read(db, "version");
                    result = !textVersionExpected.equals(textVersionFound) ? new RoomOpenHelper.ValidationResult(false, "version(com.quatanix.data.db.appText.models.Version).\n Expected:\n" + textVersionExpected + "\n Found:\n" + textVersionFound) : new RoomOpenHelper.ValidationResult(true, null);
                } else {
                    result = new RoomOpenHelper.ValidationResult(false, "text(com.quatanix.data.db.appText.models.Text).\n Expected:\n" + textExpected + "\n Found:\n" + textFound);
                }
                break;
            case 2:
                // Kind 2 checks config, then default_config, then version, each nested in the
                // success branch of the one before.
                HashMap configColumns = new HashMap(2);
                configColumns.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, 1));
                configColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                TableInfo configExpected = new TableInfo("config", configColumns, new HashSet(0), new HashSet(0));
                TableInfo configFound = TableInfo.read(db, "config");
                if (!configExpected.equals(configFound)) {
                    result = new RoomOpenHelper.ValidationResult(false, "config(com.quatanix.data.db.config.models.Config).\n Expected:\n" + configExpected + "\n Found:\n" + configFound);
                } else {
                    HashMap defaultConfigColumns = new HashMap(3);
                    defaultConfigColumns.put("_cid", new TableInfo.Column("_cid", "INTEGER", true, 1, null, 1));
                    defaultConfigColumns.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, 1));
                    defaultConfigColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                    TableInfo defaultConfigExpected = new TableInfo("default_config", defaultConfigColumns, new HashSet(0), new HashSet(0));
                    TableInfo defaultConfigFound = TableInfo.read(db, "default_config");
                    if (!defaultConfigExpected.equals(defaultConfigFound)) {
                        result = new RoomOpenHelper.ValidationResult(false, "default_config(com.quatanix.data.db.config.models.DefaultConfig).\n Expected:\n" + defaultConfigExpected + "\n Found:\n" + defaultConfigFound);
                    } else {
                        HashMap configVersionColumns = new HashMap(2);
                        configVersionColumns.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, 1));
                        configVersionColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                        TableInfo configVersionExpected = new TableInfo("version", configVersionColumns, new HashSet(0), new HashSet(0));
                        TableInfo configVersionFound = TableInfo.read(db, "version");
                        result = !configVersionExpected.equals(configVersionFound) ? new RoomOpenHelper.ValidationResult(false, "version(com.quatanix.data.db.config.models.Version).\n Expected:\n" + configVersionExpected + "\n Found:\n" + configVersionFound) : new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
                break;
            default:
                // The user schema is a single table, so its one comparison decides the result.
                HashMap userColumns = new HashMap(4);
                userColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                userColumns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                userColumns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                userColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                TableInfo userExpected = new TableInfo("user", userColumns, new HashSet(0), new HashSet(0));
                TableInfo userFound = TableInfo.read(db, "user");
                result = !userExpected.equals(userFound) ? new RoomOpenHelper.ValidationResult(false, "user(com.quatanix.data.db.user.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound) : new RoomOpenHelper.ValidationResult(true, null);
                break;
        }
        return result;
    }

    /**
     * version is stored by the Delegate superclass as this schema's version number.
     */
    public SchemaDelegate(AppDatabase database, int version, int kind) {
        super(version);
        this.kind = kind;
        this.database = database;
    }

    @Override // RoomOpenHelper.Delegate
    protected final void onOpen(SupportSQLiteDatabase db) {
        // Called by RoomOpenHelper after it has checked the stored identity hash; it passes the
        // database on to AppDatabase.
        this.database.opened(db);
    }

    /**
     * Left empty because RoomOpenHelper calls createAllTables just before this hook on a new file,
     * so the tables already exist.
     */
    @Override // RoomOpenHelper.Delegate
    protected final void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Drops the tables of the kind; the three schemas that own a version table share the drop
     * after the switch.
     */
    @Override // RoomOpenHelper.Delegate
    protected final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `app_config`");
                break;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `text`");
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `config`");
                db.execSQL("DROP TABLE IF EXISTS `default_config`");
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // Returns early because the user schema never created a version table, though IF
                // EXISTS would tolerate dropping it anyway.
                return;
        }
        db.execSQL("DROP TABLE IF EXISTS `version`");
    }
}
