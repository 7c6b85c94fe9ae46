package com.quatanix.data.db.appConfig.models

/** Row of app_config: one app-config entry, content holding its JSON. */
class AppConfigModel(@JvmField val id: Int, @JvmField val name: String, @JvmField val content: String?)

/** Row of version: the stored app-config version (vid 1000). */
class Version(@JvmField val vid: Int, @JvmField val value: Int)
