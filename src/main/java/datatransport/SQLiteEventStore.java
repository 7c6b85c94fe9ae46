package datatransport;

import android.database.Cursor;

/** Stands in for datatransport's SQLiteEventStore helpers. */
public final class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    private SQLiteEventStore() {
    }

    /** Applies the function to the cursor, then closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        // The cursor is closed even when the function throws, and the exception still propagates.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
