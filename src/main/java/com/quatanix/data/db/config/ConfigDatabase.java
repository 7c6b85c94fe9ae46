/*
 * Abstract database for configuration data; it exposes accessors for two config DAOs and two
 * shared constants, a service factory and a migration to version 2.
 */
package com.quatanix.data.db.config;

import app.bootstrap.ServiceFactory;

import app.db.VersionTableMigration;

import storage.AppDatabase;

import configdao.ConfigDao;
import configdao.DefaultConfigDao;

public abstract class ConfigDatabase extends AppDatabase {
    public static final ServiceFactory Companion = new ServiceFactory(9, 0);
    public static final VersionTableMigration MIGRATION_1_2 = new VersionTableMigration(2);

    public abstract ConfigDao getConfigDao();

    public abstract DefaultConfigDao getDefaultConfigDao();
}
