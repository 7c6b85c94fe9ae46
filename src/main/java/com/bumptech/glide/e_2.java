package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;

import java.io.IOException;
import java.io.Reader;

/** Merged helpers, and the credentials read from assets/credentials.json at start. */
public final class e_2 {
    /** The user id from credentials.json. */
    public static String j;
    /** The token from credentials.json. */
    public static String k;

    private e_2() {
    }

    /** Reads the whole text of the reader. */
    public static String N(Reader reader) throws IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** Finds a descendant view by id, or null. */
    public static View B(View root, int id) {
        return root.findViewById(id);
    }

    /** The index of the cursor's column; throws when the column is missing. */
    public static int E(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
