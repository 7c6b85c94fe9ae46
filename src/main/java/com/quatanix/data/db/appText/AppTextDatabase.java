/*
 * Declares the app-text Room database with accessors for its two DAOs, a ServiceFactory companion
 * and a VersionTableMigration; unlike AppConfigDatabase, it has no create method.
 */
package com.quatanix.data.db.appText;

import app.bootstrap.ServiceFactory;

import app.db.VersionTableMigration;

import storage.AppDatabase;

import texts.TextDao;
import texts.TextExtraDao;

public abstract class AppTextDatabase extends AppDatabase {
    /**
     * Same shape as AppConfigDatabase, with ServiceFactory argument 7 and migration argument 1.
     */
    public static final ServiceFactory Companion = new ServiceFactory(7, 0);
    public static final VersionTableMigration MIGRATION_1_2 = new VersionTableMigration(1);

    public abstract TextExtraDao getTextExtraDao();

    public abstract TextDao getTextDao();
}
