package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

import q4.ServiceFeature;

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

    /** The client telemetry feature (GMS CLIENT_TELEMETRY, version 1), and the features list holding it. */
    public static final ServiceFeature h = new ServiceFeature("CLIENT_TELEMETRY", 1L);
    public static final ServiceFeature[] i_3 = {h};

    /** GMS Preconditions.checkNotNull. */
    public static Object w(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Closes, ignoring failures (GMS IOUtils.closeQuietly). */
    public static void A(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
