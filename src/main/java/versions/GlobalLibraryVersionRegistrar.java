package versions;

import java.util.HashSet;
import java.util.Set;

/** Stands in for Firebase's GlobalLibraryVersionRegistrar (INSTANCE is the shared instance; the int is R8's kind). */
public final class GlobalLibraryVersionRegistrar {
    /**
     * volatile, so a thread reading INSTANCE sees one set by another thread.
     */
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
    public final Set infos = new HashSet();

    public GlobalLibraryVersionRegistrar(int kind) {
    }
}
