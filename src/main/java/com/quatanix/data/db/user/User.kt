package com.quatanix.data.db.user

/** Row of user: the stored login (uid 1000). */
class User(@JvmField val uid: Int, @JvmField val username: String?, @JvmField val password: String?, @JvmField val uuid: String?)
