package com.quatanix.data.db.user;

import settings.AppDatabase;

import userdao.UserDao;

public abstract class UserDatabase extends AppDatabase {
    public abstract UserDao getUserDao();
}
