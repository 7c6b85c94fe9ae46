/*
 * Runs one blocking Room read as a Callable, so a caller such as AppConfigRepository can hand it
 * to runInTransaction and cast the returned Object. Kind 0 reads the version row with vid 1000 and
 * returns its value or null, kind 1 loads every app_config row and parses each content into a
 * ConfigList, and any other kind reads the user row with uid 1000 for a CacheSource, returning the
 * User or null. The cursor branches close the cursor and release the pooled query in finally,
 * whether they return or throw.
 */
package app.db;

import android.database.Cursor;

import app.config.ConfigEntry;
import app.config.ConfigList;
import app.config.ConfigParser;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import storage.AppDatabase;

import com.quatanix.data.db.appConfig.models.AppConfigModel;
import com.quatanix.data.db.appConfig.models.Version;
import com.quatanix.data.db.user.User;

import db.AppConfigExtraDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import userdao.UserDao;
import user.CacheSource;

import kotlin.jvm.internal.Intrinsics;

public final class QueryCallable implements Callable {

    /**
     * Selects the branch of call() and so also the type that owner must have.
     */
    public final int kind;

    public final Object owner;

    public QueryCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // For kinds 0 and 1 the owner must be an AppConfigRepository, or the cast throws
                // ClassCastException.
                AppConfigRepository repository = (AppConfigRepository) owner;
                // A null owner passes the cast, so this check is what fails first on it, throwing
                // NullPointerException.
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Object version = null;
                AppConfigExtraDao versionDao = repository.database.getAppConfigExtraDao();
                // The vid is fixed at 1000, the same key saveVersion writes; the query takes no
                // arguments, so nothing is bound.
                RoomSQLiteQuery versionQuery = RoomSQLiteQuery.acquire("SELECT * FROM version WHERE vid = 1000", 0);
                AppDatabase versionStore = versionDao.database;
                versionStore.assertNotSuspendingTransaction();
                Cursor versionCursor = DBUtil.query(versionStore, versionQuery, false, null);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks
                    // the column, rather than reading a missing index.
                    int vidIndex = CursorUtil.getColumnIndexOrThrow(versionCursor, "vid");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(versionCursor, "value");
                    // vid is the primary key, so at most one row can match and only the first is
                    // read.
                    if (versionCursor.moveToFirst()) {
                        version = new Version(versionCursor.getInt(vidIndex), versionCursor.getInt(valueIndex));
                    }
                    // With no matching row, version is still null here and no version is reported.
                    return version == null ? null : ((Version) version).value;
                } finally {
                    versionCursor.close();
                    versionQuery.release();
                }
            case 1:
                AppConfigRepository configRepository = (AppConfigRepository) owner;
                Intrinsics.checkNotNullParameter(configRepository, "this$0");
                // entries is replaced only after the whole loop succeeds: with three rows where
                // the second fails to parse, the result is an empty ConfigList, not one holding a
                // single entry.
                List entries = Collections.emptyList();
                try {
                    List<AppConfigModel> models = configRepository.database.getAppConfigDao().getAll();
                    ArrayList parsed = new ArrayList(models.size());
                    for (AppConfigModel model : models) {
                        String content = com.bumptech.glide.c_2.i(model.content);
                        ConfigParser configParser = ConfigEntry.Companion;
                        // A null content at this point throws here and lands in the catch, which
                        // also gives the empty list.
                        Intrinsics.checkNotNull(content);
                        parsed.add(configParser.create(content));
                    }
                    entries = parsed;
                } catch (Exception unused) {
                    // any failure yields the empty list
                }
                return new ConfigList(entries);
            default:
                CacheSource cacheSource = (CacheSource) owner;
                Intrinsics.checkNotNullParameter(cacheSource, "this$0");
                UserDao userDao = cacheSource.database.getUserDao();
                // getClass() serves only to throw NullPointerException when getUserDao() returned
                // null, before any query is acquired.
                userDao.getClass();
                RoomSQLiteQuery userQuery = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE uid = 1000", 0);
                AppDatabase store = userDao.database;
                store.assertNotSuspendingTransaction();
                Cursor userCursor = DBUtil.query(store, userQuery, false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "uid");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "username");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "password");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "uuid");
                    User user = null;
                    if (userCursor.moveToFirst()) {
                        int uid = userCursor.getInt(uidIndex);
                        // uid is NOT NULL in the schema and read directly, while each string
                        // column is checked with isNull so a NULL reads as null rather than
                        // through getString.
                        String username = userCursor.isNull(usernameIndex) ? null : userCursor.getString(usernameIndex);
                        String password = userCursor.isNull(passwordIndex) ? null : userCursor.getString(passwordIndex);
                        String uuid = userCursor.isNull(uuidIndex) ? null : userCursor.getString(uuidIndex);
                        user = new User(uid, username, password, uuid);
                    }
                    return user;
                } finally {
                    userCursor.close();
                    userQuery.release();
                }
        }
    }
}
