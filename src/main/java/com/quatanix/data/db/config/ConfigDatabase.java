package com.quatanix.data.db.config;

import app.db.ServiceFactory;

import app.db.FixedCapacityBuffer;

import app.settings.Store;

import configdao.ConfigDao;
import configdao.DefaultConfigDao;

public abstract class ConfigDatabase extends Store {
    public static final ServiceFactory SERVICE_FACTORY = new ServiceFactory(9, 0);
    public static final FixedCapacityBuffer CAPACITY_BUFFER = new FixedCapacityBuffer(2);

    public abstract ConfigDao getConfigDao();

    public abstract DefaultConfigDao getDefaultConfigDao();
}
