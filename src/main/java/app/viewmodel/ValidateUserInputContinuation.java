package app.viewmodel;

import kotlin.coroutines.Continuation;
import input.UserInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended ConfigViewModel.validateUserInput call: label marks where it
 * resumes, input holds the resumed value, and source is the view model.
 */
public final class ValidateUserInputContinuation extends ContinuationImpl {
    public final ConfigViewModel source;
    public ConfigViewModel owner;
    public UserInput result;
    public Object input;
    public int label;

    public ValidateUserInputContinuation(ConfigViewModel source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    /**
     * On resumption this stores the result, sets the sign bit of label while keeping its low bits,
     * and re-enters validateUserInput with this state.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigViewModel.validateUserInput(this.source, this);
    }
}
