/*
 * Declares the app-config Room database with its two DAO accessors, a ServiceFactory companion and
 * a VersionTableMigration. create opens it from the dt_app_config.db file and takes its migration
 * from Companion.getMigration().
 */
package com.quatanix.data.db.appConfig;

import android.content.Context;

import app.bootstrap.ServiceFactory;

import db.AppConfigExtraDao;
import app.db.VersionTableMigration;
import app.db.AppConfigDao;

import storage.AppDatabase;

import androidx.room.Room;

public abstract class AppConfigDatabase extends AppDatabase {
    public static final ServiceFactory Companion = new ServiceFactory(5, 0);
    public static final VersionTableMigration MIGRATION_1_2 = new VersionTableMigration(0);

    public abstract AppConfigExtraDao getAppConfigExtraDao();

    public abstract AppConfigDao getAppConfigDao();

    /** Builds the app-config database, file dt_app_config.db, with its 1 to 2 migration. */
    public static AppConfigDatabase create(Context context) {
        // Each call builds a new database object.
        return Room.databaseBuilder(context, AppConfigDatabase.class, "dt_app_config.db").addMigrations(Companion.getMigration()).build();
    }
}
