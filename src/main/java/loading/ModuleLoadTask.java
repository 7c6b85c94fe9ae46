package loading;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import startup.DiApplication;

/** Loads the given modules into the application's container; timed by the caller. */
public final class ModuleLoadTask implements Function0 {
    public final DiApplication application;
    public final int kind;
    public final List modules;

    public ModuleLoadTask(DiApplication application, int kind, List modules) {
        this.application = application;
        this.kind = kind;
        this.modules = modules;
    }

    @Override
    public Object invoke() {
        // The override flag comes from the application, so duplicate keys throw unless it is set.
        application.core.loadModules(modules, application.allowOverride);
        // Returns Unit because Kotlin callers of Function0 expect a value.
        return Unit.INSTANCE;
    }
}
