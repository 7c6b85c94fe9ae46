package app.viewmodel;

import app.config.ConfigList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended AppConfigViewModel.refreshAppConfig call: label marks where it
 * resumes, input holds the resumed value, and source is the view model.
 */
public final class RefreshAppConfigContinuation extends ContinuationImpl {
    public final AppConfigViewModel source;
    public AppConfigViewModel owner;
    public ConfigList result;
    public Object input;
    public int label;

    public RefreshAppConfigContinuation(AppConfigViewModel source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    /**
     * On resumption this stores the result, sets the sign bit of label while keeping its low bits,
     * and re-enters refreshAppConfig, passing null second.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return AppConfigViewModel.refreshAppConfig(this.source, null, this);
    }
}
