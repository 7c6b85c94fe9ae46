package h8;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation. */
public interface d_2 extends Continuation {
}
