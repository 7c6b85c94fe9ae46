package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes checkConfigActive on the same view model. source cannot change after construction;
 * owner, input and label start as null, null and zero.
 */
public final class CheckConfigActiveContinuation extends ContinuationImpl {
    public final ConfigViewModel source;
    public ConfigViewModel owner;
    public Object input;
    public int label;

    public CheckConfigActiveContinuation(ConfigViewModel source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    /**
     * On resumption this stores the result, sets the sign bit of label while keeping its low bits,
     * and re-enters checkConfigActive.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigViewModel.checkConfigActive(this.source, this);
    }
}
