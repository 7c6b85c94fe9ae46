package app.config;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * The continuation of ConfigLoader.getConfigVersion. value keeps the result it resumes with, and
 * state tracks where that call left off.
 */
public final class ConfigVersionContinuation extends ContinuationImpl {
    public ConfigLoader caller;
    public Object value;
    public int state;
    public final ConfigLoader service;

    public ConfigVersionContinuation(ConfigLoader configLoader, Continuation completion) {
        super(completion);
        this.service = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the top bit of state, then re-enters getConfigVersion with this continuation
        // holding the result.
        this.state |= Integer.MIN_VALUE;
        return this.service.getConfigVersion(this);
    }
}
