package app.viewmodel;

import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended TextsViewModel.loadTexts call: label marks where it resumes and
 * input holds the value it resumes with.
 */
public final class LoadTextsContinuation extends ContinuationImpl {
    public final TextsViewModel source;
    public TextsViewModel owner;
    public List result;
    public Object input;
    public int label;

    public LoadTextsContinuation(TextsViewModel source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    /**
     * On resumption this stores the result, sets the sign bit of label while keeping its low bits,
     * and re-enters loadTexts, passing null second.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return TextsViewModel.loadTexts(this.source, null, this);
    }
}
