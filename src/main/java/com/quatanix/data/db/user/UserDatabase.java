package com.quatanix.data.db.user;

import app.settings.Store;

import userdao.UserDao;

public abstract class UserDatabase extends Store {
    public abstract UserDao getUserDao();
}
