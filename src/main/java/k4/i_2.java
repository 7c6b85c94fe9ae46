package k4;

/** Stands in for datatransport's SQLiteEventStore.Function. */
public interface i_2 {
    Object a(Object input);
}
