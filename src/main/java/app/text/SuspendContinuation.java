package app.text;

/**
 * Holds the state of one suspended fetchCount call; j stores the resumed value and passes this
 * same object back to fetchCount.
 */
public final class SuspendContinuation extends j8.c_2 {
    public AppTextRepository delegate;
    public Object result;
    public int resultState;
    public final AppTextRepository dispatcher;

    public SuspendContinuation(AppTextRepository appTextRepository, h8.d_2 completion) {
        super(completion);
        this.dispatcher = appTextRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // sign bit marks the call as being resumed
        this.resultState |= Integer.MIN_VALUE;
        return this.dispatcher.fetchCount(this);
    }
}
