package app.network;

import kotlin.jvm.functions.Function0;

/** A supplier; get gives its value. */
public interface NetworkCheck extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
