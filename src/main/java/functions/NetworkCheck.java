package functions;

import kotlin.jvm.functions.Function0;

/** A function of no argument. */
public interface NetworkCheck extends Function0<Object> {
}
