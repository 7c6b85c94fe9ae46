package com.quatanix.data.db.appText.models

/** Row of text: one label and its text; id 0 lets the table assign the id. */
class Text(@JvmField val id: Int, @JvmField val label: String, @JvmField val value: String)

/** Row of version: the stored texts version (vid 1000). */
class Version(@JvmField val vid: Int, @JvmField val value: Int)
