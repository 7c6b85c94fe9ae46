/*
 * Room implementation of AppConfigDatabase. It creates each DAO lazily, once per database object,
 * and builds the SQLite open helper from a schema delegate and identity hashes. It registers the
 * app_config and version tables for change tracking. It declares no type converters or
 * auto-migrations, so migrations come only from the builder.
 */
package com.quatanix.data.db.appConfig;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.AppConfigExtraDao;
import app.db.AppConfigDao;
import app.db.SchemaDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppConfigDatabase_Impl extends AppConfigDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile, so the getters' unlocked null checks see a DAO that another thread has fully
     * built.
     */
    public volatile AppConfigExtraDao appConfigExtraDao;
    public volatile AppConfigDao appConfigDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final AppConfigExtraDao getAppConfigExtraDao() {
        // Double-checked locking: once the DAO is set, the fast path skips the lock, and the
        // second check under the lock stops two threads from each creating a DAO.
        if (this.appConfigExtraDao != null) {
            return this.appConfigExtraDao;
        }
        synchronized (this) {
            if (this.appConfigExtraDao == null) {
                this.appConfigExtraDao = new AppConfigExtraDao(this);
            }
            return this.appConfigExtraDao;
        }
    }

    @Override
    public final AppConfigDao getAppConfigDao() {
        if (this.appConfigDao != null) {
            return this.appConfigDao;
        }
        synchronized (this) {
            if (this.appConfigDao == null) {
                this.appConfigDao = new AppConfigDao(this);
            }
            return this.appConfigDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // On open, RoomOpenHelper checks the identity stored in the database file against these
        // hashes, and a mismatch makes the open fail.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(this, 2, 0), "a69fd4009e635daaa28d25b6e91edb47",
                "a394d267d7b188d98c173cb27da9c801");
        Context context = config.context;
        // The helper takes the file name and factory from the builder's configuration and uses the
        // Room helper as its callback for create, upgrade and validation.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so observers are told only of
        // changes to the app_config and version tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_config", "version");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO is listed with an empty list, so neither one needs a type converter.
        HashMap typeConverters = new HashMap();
        typeConverters.put(AppConfigExtraDao.class, Collections.emptyList());
        typeConverters.put(AppConfigDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }
}
