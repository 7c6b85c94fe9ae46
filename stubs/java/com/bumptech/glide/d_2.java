package com.bumptech.glide;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Stand-in for one of the app's merged helper classes. Its member m(String), which the backend's
 * data passes through, hides data from a reader and its body is not in the project: here it
 * hands the value on unchanged. The other members hand on to the libraries they stand for.
 */
public final class d_2 {
    private d_2() {
    }

    /** Hands the backend's value on unchanged (the real body is hidden). */
    public static String m(String value) {
        return value;
    }

    /** Room's database builder for the database class and file name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> l(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }
}
