package collection;

/** Stands in for SparseArrayCompat, whose value array and size the code reads directly. */
public final class IndexedArray {
    /**
     * The starting capacity is 10. size counts the used slots, not values.length.
     */
    public Object[] values = new Object[10];
    public int size;
}
