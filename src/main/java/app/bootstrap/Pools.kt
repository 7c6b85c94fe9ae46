package app.bootstrap

/** Empties a pooled list before it is reused. */
interface ListCleaner {
    /**
     * Takes Any?, so casting to the list type and handling null are left to the implementation.
     */
    fun clearList(receiver: Any?)
}

/** Makes a new pooled list. */
interface ListCreator {
    fun createList(): Any
}
