package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** The coroutine dispatchers for blocking and for computing work. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
