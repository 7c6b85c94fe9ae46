package datatransport;

/** Stands in for datatransport's SQLiteEventStore.Function. */
public interface StoreFunction {
    /**
     * The input is the cursor from tryWithCursor, which closes it after this returns.
     */
    Object apply(Object input);
}
