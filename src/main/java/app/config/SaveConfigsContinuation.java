package app.config;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Continuation for ConfigLoader.saveConfigs. Each resume stores the incoming result in input and
 * calls saveConfigs again on the same loader.
 */
public final class SaveConfigsContinuation extends ContinuationImpl {
    public ConfigLoader caller;
    public Object value;
    public Object input;
    public int state;
    /**
     * Set once by the constructor; this is the loader whose saveConfigs is re-entered on every
     * resume.
     */
    public final ConfigLoader service;

    public SaveConfigsContinuation(ConfigLoader configLoader, Continuation completion) {
        super(completion);
        this.service = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit of state, then re-enters saveConfigs with a null first argument and
        // this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.service.saveConfigs(null, this);
    }
}
