package app.text;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds one suspended fetchCount call's state; invokeSuspend stores the resumed value and passes this
 * same object back to fetchCount.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public AppTextRepository delegate;
    public Object result;
    public int resultState;
    public final AppTextRepository repository;

    public SuspendContinuation(AppTextRepository appTextRepository, Continuation completion) {
        super(completion);
        this.repository = appTextRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as being resumed
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.fetchCount(this);
    }
}
