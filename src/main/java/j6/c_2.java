package j6;

import java.util.HashSet;
import java.util.Set;

/** Stands in for Firebase's GlobalLibraryVersionRegistrar (j is the shared instance; the int is R8's kind). */
public final class c_2 {
    public static volatile c_2 j;
    public final Set infos = new HashSet();

    public c_2(int kind) {
    }
}
