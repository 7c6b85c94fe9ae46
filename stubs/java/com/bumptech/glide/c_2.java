package com.bumptech.glide;

/**
 * Stand-in for one of the app's merged helper classes. Its member i(String), which every stored
 * string passes through, hides data from a reader and its body is not in the project: here it
 * hands the value on unchanged.
 */
public final class c_2 {
    private c_2() {
    }

    /** Hands the stored value on unchanged (the real body is hidden). */
    public static String i(String value) {
        return value;
    }
}
