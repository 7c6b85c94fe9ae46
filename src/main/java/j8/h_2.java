package j8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** A compiled suspend lambda (kotlin SuspendLambda): h = invoke, j = invokeSuspend. */
public abstract class h_2 extends SuspendLambda implements Function1<Object, Object> {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object h(Object completion);

    public abstract Object j(Object result);

    @Override
    public final Object invoke(Object completion) {
        return h(completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }
}
