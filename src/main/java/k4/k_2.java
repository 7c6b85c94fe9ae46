package k4;

import android.database.Cursor;

import b4.b_2;

/** Stands in for datatransport's SQLiteEventStore helpers. */
public final class k_2 {
    public static final b_2 m = new b_2("proto");

    private k_2() {
    }

    /** Applies the function to the cursor, then closes the cursor. */
    public static Object m0(Cursor cursor, i_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }
}
