package runtime;

import kotlin.jvm.internal.Lambda;

/** Base of the compiled Kotlin lambdas. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
