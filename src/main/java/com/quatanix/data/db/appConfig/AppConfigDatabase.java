package com.quatanix.data.db.appConfig;

import app.bootstrap.ServiceFactory;

import db.AppConfigExtraDao;
import app.db.FixedCapacityBuffer;
import app.db.IncludedLayouts;

import storage.AppDatabase;

public abstract class AppConfigDatabase extends AppDatabase {
    /**
     * The arguments 5 and 0 pass straight to ServiceFactory; this class gives them no meaning.
     */
    public static final ServiceFactory versionMigration = new ServiceFactory(5, 0);
    /**
     * Argument 0 here, while AppTextDatabase passes 1.
     */
    public static final FixedCapacityBuffer schemaCallback = new FixedCapacityBuffer(0);

    public abstract AppConfigExtraDao getAppConfigExtraDao();

    public abstract IncludedLayouts getAppConfigDao();
}
