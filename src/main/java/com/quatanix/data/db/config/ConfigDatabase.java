package com.quatanix.data.db.config;

import app.bootstrap.ServiceFactory;

import app.db.FixedCapacityBuffer;

import settings.AppDatabase;

import configdao.ConfigDao;
import configdao.DefaultConfigDao;

public abstract class ConfigDatabase extends AppDatabase {
    public static final ServiceFactory SERVICE_FACTORY = new ServiceFactory(9, 0);
    public static final FixedCapacityBuffer CAPACITY_BUFFER = new FixedCapacityBuffer(2);

    public abstract ConfigDao getConfigDao();

    public abstract DefaultConfigDao getDefaultConfigDao();
}
