package suppliers;

import com.quatanix.presenter.services.QSTileService;

import app.jobs.FetchListJob;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Kind 4: the app's texts for the tile, loaded off the main thread. */
public final class StateSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public StateSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind is not checked. target must be a QSTileService, or the cast throws.
        QSTileService service = (QSTileService) target;
        try {
            // runBlocking holds the calling thread until the job finishes on the IO dispatcher.
            return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, completion) -> new FetchListJob(service).run(completion));
        } catch (InterruptedException e) {
            // Interruption while waiting is rethrown unchecked, because invoke cannot declare it.
            throw new IllegalStateException(e);
        }
    }
}
