package com.quatanix.data.db.config.models

/** Row of config: one server config (cid = its id) as its JSON text. */
class Config(@JvmField val cid: Int, @JvmField val content: String)

/** Row of default_config: the chosen config (config_id) as its JSON text. */
class DefaultConfig(@JvmField val cid: Int, @JvmField val configId: Int, @JvmField val content: String)

/** Row of version: the stored configs version (vid 1000). */
class Version(@JvmField val vid: Int, @JvmField val value: Int)
