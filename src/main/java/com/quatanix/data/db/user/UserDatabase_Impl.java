/*
 * Concrete user database, laid out like the config database implementation but with its own table,
 * delegate arguments and hashes. Invalidation tracking covers only the user table. The open helper
 * is built through the factory held in the configuration. No auto-migrations or specs are
 * declared. One UserDao per database is created lazily on first request.
 */
package com.quatanix.data.db.user;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.db.SchemaDelegate;

import userdao.UserDao;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
    public volatile UserDao _userDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only "user" is observed, and the empty shadow and view maps add no further tables to
        // invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate receives 1 and 3 here rather than 2 and 2. The identity hashes let Room
        // detect a stored schema that does not match.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 1, 3),
                "1b49878bb9bb4fe06529bdc688b3da5f", "e2e7576879c4be17b5b6f66209a47d01");
        final Context context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // An empty array yields an empty list, so no automatic migration runs for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final UserDao getUserDao() {
        // This is double-checked locking: an unlocked volatile read comes first, then a recheck
        // under the lock, so concurrent first calls still build only one UserDao.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao(this);
                }
                return _userDao;
            }
        }
    }
}
