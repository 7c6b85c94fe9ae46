/*
 * Abstract database that exposes a single accessor for the user DAO.
 */
package com.quatanix.data.db.user;

import storage.AppDatabase;

import userdao.UserDao;

public abstract class UserDatabase extends AppDatabase {
    public abstract UserDao getUserDao();
}
