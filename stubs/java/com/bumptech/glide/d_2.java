package com.bumptech.glide;

/**
 * Stand-in for one of the app's merged helper classes. Its member m(String), which the backend's
 * data passes through, hides data from a reader and its body is not in the project: here it
 * hands the value on unchanged.
 */
public final class d_2 {
    private d_2() {
    }

    /** Hands the backend's value on unchanged (the real body is hidden). */
    public static String m(String value) {
        return value;
    }
}
