/*
 * Concrete config database that fills in the hooks of its abstract parent. Invalidation is tracked
 * over the config, default_config and version tables. The SQLite open helper is built through the
 * factory held in the configuration, with no auto-migrations or specs. Each DAO is created lazily,
 * once per database, through double-checked locking on a volatile field, so concurrent first calls
 * share the same DAO instance.
 */
package com.quatanix.data.db.config;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import configdao.ConfigDao;
import configdao.DefaultConfigDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.SchemaDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDatabase_Impl extends ConfigDatabase {
    public volatile ConfigDao _configDao;

    public volatile DefaultConfigDao _defaultConfigDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no table has a shadow table and no views are tracked; only the
        // three named tables drive invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config","default_config","version");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Room compares the two identity hash strings with those stored in the database file when
        // it is opened, and the delegate handles creation and validation of the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 2, 2),
                "4795efcb5fcce7fac223bfa2fef9d173", "dd50c776ed540ab3032385d9561a3d86");
        final Context context = configuration.context;
        // The file name comes straight from the configuration; a null name makes the framework
        // helper open an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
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
        // Each DAO maps to an empty list, so neither requires a type converter.
        _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DefaultConfigDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ConfigDao getConfigDao() {
        // This is the fast path with no lock. The volatile read sees a DAO fully built by another
        // thread, and the recheck inside the lock stops two threads from each creating one.
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao(this);
                }
                return _configDao;
            }
        }
    }

    @Override
    public final DefaultConfigDao getDefaultConfigDao() {
        if (_defaultConfigDao != null) {
            return _defaultConfigDao;
        } else {
            synchronized(this) {
                if(_defaultConfigDao == null) {
                    _defaultConfigDao = new DefaultConfigDao(this);
                }
                return _defaultConfigDao;
            }
        }
    }
}
