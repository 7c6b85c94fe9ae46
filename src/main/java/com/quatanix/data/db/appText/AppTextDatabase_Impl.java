package com.quatanix.data.db.appText;

import android.content.Context;

import core.PlatformServices;

import app.db.SchemaDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

import storage.DatabaseConfig;
import storage.SchemaOpenHelper;
import storage.TableTracker;

import texts.TextDao;
import texts.TextExtraDao;

/**
 * Concrete database for the text table; the DAO getters use the same lazy, double-checked pattern
 * as AppConfigDatabase_Impl.
 */
public final class AppTextDatabase_Impl extends AppTextDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * volatile is required for the unlocked read in the getters to be correct.
     */
    public volatile TextExtraDao textExtraDao;
    public volatile TextDao textDao;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The second null check under the lock keeps creation to one instance when threads race.
     */
    @Override
    public final TextExtraDao getTextExtraDao() {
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
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // Schema hashes are specific to this database and must be updated whenever its tables
        // change.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaDelegate(this, 2, 1), "73e70ddb2591c6aa7f69148d7fccc669",
                "0f350497466f5488cca647745519eae2");
        Context context = config.context;
        OpenHelperConfig helperConfig = new OpenHelperConfig(context, config.name, openHelper);
        // The open-helper factory must be a PlatformServices instance or the cast fails.
        return ((PlatformServices) config.openHelperFactory).create(helperConfig);
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        // Invalidation covers only the text and version tables.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "text", "version");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(TextDao.class, Collections.emptyList());
        hashMap.put(TextExtraDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * No auto-migrations are declared; the map argument is unused.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new SchemaMigration[0]);
    }
}
