package app.sort

/** Orders values by what the selector gives for them. */
class SelectorComparator(private val selector: (Any?) -> Comparable<*>?, private val kind: Int) : Comparator<Any?> {
    /**
     * Null selector results sort before any non-null result; kind plays no part in the order.
     */
    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a, b, selector)
}
