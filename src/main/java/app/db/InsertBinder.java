/*
 * Binds entity objects into Room insert statements for several tables, with one class serving
 * every table by switching on kind. Room asks createQuery() for the SQL text once and then calls
 * bind() for each entity, so for any kind the two switches must agree on the column order and on
 * the entity class passed in. Kinds 1, 3 and 4 share the same version-table SQL but cast to three
 * different Version classes, and an object of the wrong class makes bind() throw
 * ClassCastException.
 */
package app.db;

import com.quatanix.data.db.config.models.Config;
import com.quatanix.data.db.config.models.DefaultConfig;
import com.quatanix.data.db.config.models.Version;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import storage.AppDatabase;

import com.quatanix.data.db.appConfig.models.AppConfigModel;

import com.quatanix.data.db.appText.models.Text;

import com.quatanix.data.db.user.User;

public final class InsertBinder extends EntityInsertionAdapter {

    /**
     * Fixed at construction; it picks both the SQL text and the entity class bind() casts to, and
     * any value outside 0 to 4, 6 and 7 selects the user table.
     */
    public final int kind;

    public final Object owner;

    public InsertBinder(Object owner, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE turns a second insert with an existing id into a replacement of that
                // row instead of a conflict error.
                return "INSERT OR REPLACE INTO `app_config` (`id`,`name`,`content`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `version` (`vid`,`value`) VALUES (?,?)";
            case 2:
                // nullif(?, 0) turns an id of 0 into NULL so the AUTOINCREMENT key assigns a fresh
                // id: a Text with id 0 gets the next number, one with id 7 is stored as 7, and OR
                // ABORT fails the insert if row 7 already exists.
                return "INSERT OR ABORT INTO `text` (`id`,`label`,`value`) VALUES (nullif(?, 0),?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `version` (`vid`,`value`) VALUES (?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `version` (`vid`,`value`) VALUES (?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `config` (`cid`,`content`) VALUES (?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `default_config` (`_cid`,`config_id`,`content`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user` (`uid`,`username`,`password`,`uuid`) VALUES (?,?,?,?)";
        }
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                AppConfigModel configModel = (AppConfigModel) obj;
                statement.bindLong(1, configModel.id);
                String configName = configModel.name;
                // A null field is bound with bindNull, so SQLite, not this code, decides whether
                // the column accepts it.
                if (configName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, configName);
                }
                String configContent = configModel.content;
                if (configContent == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, configContent);
                }
                break;
            case 1:
                // Written out in full because three Version classes are in play; the imported
                // short name is the config package's Version, used by kind 4.
                com.quatanix.data.db.appConfig.models.Version configVersion = (com.quatanix.data.db.appConfig.models.Version) obj;
                statement.bindLong(1, configVersion.vid);
                statement.bindLong(2, configVersion.value);
                break;
            case 2:
                Text textEntry = (Text) obj;
                // An id of 0 reaches the SQL as 0 and becomes NULL through nullif in the kind 2
                // query.
                statement.bindLong(1, textEntry.id);
                String textLabel = textEntry.label;
                if (textLabel == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, textLabel);
                }
                String textValue = textEntry.value;
                if (textValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, textValue);
                }
                break;
            case 3:
                com.quatanix.data.db.appText.models.Version textVersion = (com.quatanix.data.db.appText.models.Version) obj;
                statement.bindLong(1, textVersion.vid);
                statement.bindLong(2, textVersion.value);
                break;
            case 4:
                Version version = (Version) obj;
                statement.bindLong(1, version.vid);
                statement.bindLong(2, version.value);
                break;
            case 6:
                Config config = (Config) obj;
                statement.bindLong(1, config.cid);
                // content is bound without a null branch, matching the NOT NULL content columns of
                // the config and default_config tables.
                statement.bindString(2, config.content);
                break;
            case 7:
                DefaultConfig defaultConfig = (DefaultConfig) obj;
                statement.bindLong(1, defaultConfig.cid);
                statement.bindLong(2, defaultConfig.configId);
                statement.bindString(3, defaultConfig.content);
                break;
            default:
                User user = (User) obj;
                statement.bindLong(1, user.uid);
                String username = user.username;
                if (username == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, username);
                }
                String password = user.password;
                if (password == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, password);
                }
                String uuid = user.uuid;
                if (uuid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, uuid);
                }
                break;
        }
    }
}
