package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** The coroutine dispatchers for blocking and for computing work. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final kotlinx.coroutines.scheduling.d_2 Default = new kotlinx.coroutines.scheduling.d_2();

    private Dispatchers() {
    }
}
