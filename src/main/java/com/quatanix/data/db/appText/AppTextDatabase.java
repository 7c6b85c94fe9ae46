package com.quatanix.data.db.appText;

import app.db.ServiceFactory;

import app.db.FixedCapacityBuffer;

import app.settings.Store;

import texts.TextDao;
import texts.TextExtraDao;

public abstract class AppTextDatabase extends Store {
    /**
     * Same shape as AppConfigDatabase, with ServiceFactory argument 7 and buffer argument 1.
     */
    public static final ServiceFactory versionMigration = new ServiceFactory(7, 0);
    public static final FixedCapacityBuffer schemaCallback = new FixedCapacityBuffer(1);

    public abstract TextExtraDao getTextExtraDao();

    public abstract TextDao getTextDao();
}
