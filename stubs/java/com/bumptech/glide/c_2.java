package com.bumptech.glide;

import java.io.Closeable;

/**
 * Stand-in for one of the app's merged helper classes. Its member i(String), which every stored
 * string passes through, hides data from a reader and its body is not in the project: here it
 * hands the value on unchanged. The other members hand on to the libraries they stand for.
 */
public final class c_2 {
    private c_2() {
    }

    /** Closes the resource, keeping an earlier failure as the primary one. */
    public static void c(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Hands the stored value on unchanged (the real body is hidden). */
    public static String i(String value) {
        return value;
    }
}
