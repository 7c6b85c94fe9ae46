package app.select

import app.category.ServerConfig

/** The value configs are sorted by. */
object ItemSelectors {
    /**
     * Every item must be a ServerConfig; anything else, null included, throws on the cast.
     */
    @JvmField
    val SORT_KEY: (Any?) -> Comparable<*>? = { (it as ServerConfig).sorter }
}
