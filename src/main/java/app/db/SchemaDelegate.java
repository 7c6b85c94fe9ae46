package app.db;

import app.settings.OpenDelegate;
import app.settings.Store;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import schema.ColumnSchema;
import schema.TableSchema;

import sqlite.SqlDatabase;

import validation.SchemaCheck;

/**
 * Creates and checks one of four database layouts, picked by kind: 0 app_config, 1 text, 2 config
 * with default_config, any other value user.
 */
public final class SchemaDelegate extends OpenDelegate {

    public final int kind;

    public final Store database;

    @Override // app.settings.OpenDelegate
    public final void createTables(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                db.execute("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
                db.execute("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                // Each layout writes its own identity hash into row 42 of room_master_table;
                // INSERT OR REPLACE overwrites any earlier hash. Changing a table definition here
                // without changing its hash and its check in validate lets the stored hash and the
                // real schema drift apart.
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a69fd4009e635daaa28d25b6e91edb47')");
                break;
            case 1:
                // AUTOINCREMENT makes text ids keep growing and never reuse a deleted id, which
                // fits the nullif(?, 0) insert in InsertBinder.
                db.execute("CREATE TABLE IF NOT EXISTS `text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
                db.execute("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73e70ddb2591c6aa7f69148d7fccc669')");
                break;
            case 2:
                db.execute("CREATE TABLE IF NOT EXISTS `config` (`cid` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`cid`))");
                db.execute("CREATE TABLE IF NOT EXISTS `default_config` (`_cid` INTEGER NOT NULL, `config_id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`_cid`))");
                db.execute("CREATE TABLE IF NOT EXISTS `version` (`vid` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4795efcb5fcce7fac223bfa2fef9d173')");
                break;
            default:
                // The user layout has no version table, unlike the other three.
                db.execute("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b49878bb9bb4fe06529bdc688b3da5f')");
                break;
        }
    }

    @Override // app.settings.OpenDelegate
    public final SchemaCheck validate(SqlDatabase db) {
        SchemaCheck result;
        switch (this.kind) {
            case 0:
                HashMap appConfigColumns = new HashMap(3);
                // A primary key position of 1 marks the single key column; 0 marks ordinary
                // columns.
                appConfigColumns.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
                appConfigColumns.put("name", new ColumnSchema("name", "TEXT", true, 0, null, 1));
                // content is the only nullable column here, matching the app_config definition
                // without NOT NULL.
                appConfigColumns.put("content", new ColumnSchema("content", "TEXT", false, 0, null, 1));
                TableSchema appConfigExpected = new TableSchema("app_config", appConfigColumns, new HashSet(0), new HashSet(0));
                TableSchema appConfigFound = TableSchema.read(db, "app_config");
                // Tables are checked one at a time and the first mismatch is reported, so later
                // tables are not read once one fails.
                if (appConfigExpected.equals(appConfigFound)) {
                    HashMap appConfigVersionColumns = new HashMap(2);
                    appConfigVersionColumns.put("vid", new ColumnSchema("vid", "INTEGER", true, 1, null, 1));
                    appConfigVersionColumns.put("value", new ColumnSchema("value", "INTEGER", true, 0, null, 1));
                    TableSchema appConfigVersionExpected = new TableSchema("version", appConfigVersionColumns, new HashSet(0), new HashSet(0));
                    TableSchema appConfigVersionFound = TableSchema.read(db, "version");
                    // The failure message carries both the expected and found layouts so a
                    // mismatch can be read from the message alone.
                    result = !appConfigVersionExpected.equals(appConfigVersionFound) ? new SchemaCheck("version(com.quatanix.data.db.appConfig.models.Version).\n Expected:\n" + appConfigVersionExpected + "\n Found:\n" + appConfigVersionFound, false) : new SchemaCheck(null, true);
                } else {
                    result = new SchemaCheck("app_config(com.quatanix.data.db.appConfig.models.AppConfigModel).\n Expected:\n" + appConfigExpected + "\n Found:\n" + appConfigFound, false);
                }
                break;
            case 1:
                HashMap textColumns = new HashMap(3);
                textColumns.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
                textColumns.put("label", new ColumnSchema("label", "TEXT", true, 0, null, 1));
                textColumns.put("value", new ColumnSchema("value", "TEXT", true, 0, null, 1));
                TableSchema textExpected = new TableSchema("text", textColumns, new HashSet(0), new HashSet(0));
                TableSchema textFound = TableSchema.read(db, "text");
                if (textExpected.equals(textFound)) {
                    HashMap textVersionColumns = new HashMap(2);
                    textVersionColumns.put("vid", new ColumnSchema("vid", "INTEGER", true, 1, null, 1));
                    textVersionColumns.put("value", new ColumnSchema("value", "INTEGER", true, 0, null, 1));
                    TableSchema textVersionExpected = new TableSchema("version", textVersionColumns, new HashSet(0), new HashSet(0));
                    TableSchema textVersionFound = TableSchema.read(db, "version");
                    result = !textVersionExpected.equals(textVersionFound) ? new SchemaCheck("version(com.quatanix.data.db.appText.models.Version).\n Expected:\n" + textVersionExpected + "\n Found:\n" + textVersionFound, false) : new SchemaCheck(null, true);
                } else {
                    result = new SchemaCheck("text(com.quatanix.data.db.appText.models.Text).\n Expected:\n" + textExpected + "\n Found:\n" + textFound, false);
                }
                break;
            case 2:
                HashMap configColumns = new HashMap(2);
                configColumns.put("cid", new ColumnSchema("cid", "INTEGER", true, 1, null, 1));
                configColumns.put("content", new ColumnSchema("content", "TEXT", true, 0, null, 1));
                TableSchema configExpected = new TableSchema("config", configColumns, new HashSet(0), new HashSet(0));
                TableSchema configFound = TableSchema.read(db, "config");
                // For kind 2 the order is config, then default_config, then version; each step
                // runs only if the one before matched.
                if (!configExpected.equals(configFound)) {
                    result = new SchemaCheck("config(com.quatanix.data.db.config.models.Config).\n Expected:\n" + configExpected + "\n Found:\n" + configFound, false);
                } else {
                    HashMap defaultConfigColumns = new HashMap(3);
                    defaultConfigColumns.put("_cid", new ColumnSchema("_cid", "INTEGER", true, 1, null, 1));
                    defaultConfigColumns.put("config_id", new ColumnSchema("config_id", "INTEGER", true, 0, null, 1));
                    defaultConfigColumns.put("content", new ColumnSchema("content", "TEXT", true, 0, null, 1));
                    TableSchema defaultConfigExpected = new TableSchema("default_config", defaultConfigColumns, new HashSet(0), new HashSet(0));
                    TableSchema defaultConfigFound = TableSchema.read(db, "default_config");
                    if (!defaultConfigExpected.equals(defaultConfigFound)) {
                        result = new SchemaCheck("default_config(com.quatanix.data.db.config.models.DefaultConfig).\n Expected:\n" + defaultConfigExpected + "\n Found:\n" + defaultConfigFound, false);
                    } else {
                        HashMap configVersionColumns = new HashMap(2);
                        configVersionColumns.put("vid", new ColumnSchema("vid", "INTEGER", true, 1, null, 1));
                        configVersionColumns.put("value", new ColumnSchema("value", "INTEGER", true, 0, null, 1));
                        TableSchema configVersionExpected = new TableSchema("version", configVersionColumns, new HashSet(0), new HashSet(0));
                        TableSchema configVersionFound = TableSchema.read(db, "version");
                        result = !configVersionExpected.equals(configVersionFound) ? new SchemaCheck("version(com.quatanix.data.db.config.models.Version).\n Expected:\n" + configVersionExpected + "\n Found:\n" + configVersionFound, false) : new SchemaCheck(null, true);
                    }
                }
                break;
            default:
                HashMap userColumns = new HashMap(4);
                userColumns.put("uid", new ColumnSchema("uid", "INTEGER", true, 1, null, 1));
                userColumns.put("username", new ColumnSchema("username", "TEXT", true, 0, null, 1));
                userColumns.put("password", new ColumnSchema("password", "TEXT", true, 0, null, 1));
                userColumns.put("uuid", new ColumnSchema("uuid", "TEXT", true, 0, null, 1));
                TableSchema userExpected = new TableSchema("user", userColumns, new HashSet(0), new HashSet(0));
                TableSchema userFound = TableSchema.read(db, "user");
                // The user layout has one table, so a single comparison decides the result.
                result = !userExpected.equals(userFound) ? new SchemaCheck("user(com.quatanix.data.db.user.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound, false) : new SchemaCheck(null, true);
                break;
        }
        return result;
    }

    /**
     * version goes to the superclass; kind must be 0, 1 or 2 for the named layouts, and anything
     * else means the user layout.
     */
    public SchemaDelegate(Store database, int version, int kind) {
        super(version);
        this.kind = kind;
        this.database = database;
    }

    @Override // RoomOpenHelper.Delegate
    protected final void onOpen(SupportSQLiteDatabase db) {
        this.database.opened(db);
    }

    @Override // RoomOpenHelper.Delegate
    protected final void onCreate(SupportSQLiteDatabase db) {
    }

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
                return;
        }
        db.execSQL("DROP TABLE IF EXISTS `version`");
    }
}
