/*
 * Room implementation of AppTextDatabase, built the same way as AppConfigDatabase_Impl. It creates
 * each DAO lazily, once per database object, and builds the open helper from the builder's
 * configuration with a SchemaDelegate and identity hashes. It tracks the text and version tables
 * for changes. It declares no type converters or auto-migrations.
 */
package com.quatanix.data.db.appText;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.SchemaDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import texts.TextDao;
import texts.TextExtraDao;

public final class AppTextDatabase_Impl extends AppTextDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Both DAO fields are volatile, so a reader that skips the lock still sees a DAO that another
     * thread has fully constructed.
     */
    public volatile TextExtraDao textExtraDao;
    public volatile TextDao textDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final TextExtraDao getTextExtraDao() {
        // The lock is taken only while the DAO is still null, and the re-check inside it keeps a
        // single DAO even when two threads arrive together.
        if (this.textExtraDao != null) {
            return this.textExtraDao;
        }
        synchronized (this) {
            if (this.textExtraDao == null) {
                this.textExtraDao = new TextExtraDao(this);
            }
            return this.textExtraDao;
        }
    }

    @Override
    public final TextDao getTextDao() {
        if (this.textDao != null) {
            return this.textDao;
        }
        synchronized (this) {
            if (this.textDao == null) {
                this.textDao = new TextDao(this);
            }
            return this.textDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // SchemaDelegate gets 1 as its last argument here, where the config database passes 0. The
        // two hashes let RoomOpenHelper reject a file whose stored schema identity differs.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(this, 2, 1), "73e70ddb2591c6aa7f69148d7fccc669",
                "0f350497466f5488cca647745519eae2");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the text and version tables are observed, and the two empty maps declare no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "text", "version");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(TextDao.class, Collections.emptyList());
        typeConverters.put(TextExtraDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // The empty set here and the empty list below mean any migration has to come from the
        // database builder, not from Room auto-migration.
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }
}
