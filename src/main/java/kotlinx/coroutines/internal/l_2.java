package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher. */
public final class l_2 {
    public static final MainCoroutineDispatcher a_3 = Dispatchers.getMain();

    private l_2() {
    }
}
