package app.threading;

import android.os.Build;

import h8.a_2;
import h8.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import u7.u_2;

import app.coroutines.s_2;

public final class UncaughtReporter extends a_2 implements s_2 {

    // Holds itself until the pre-handler lookup has run, then the Method or null
    private volatile Object _preHandler;

    public UncaughtReporter() {
        super(u_2.h);
        this._preHandler = this;
    }

    public void I(h_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // The pre-handler is only looked up and called on API levels 26 and 27. On any other level
        // this method does nothing.
        boolean isInRange = 26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28;
        if (isInRange) {
            Method method = null;
            Object local = _preHandler;
            // After the first lookup the cached Method, or null, is reused, so a failed lookup is
            // not retried.
            if (local != this) {
                method = (Method) local;
            } else {
                method = null;
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver below.
                    if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        isInRange = true;
                    } else {
                        isInRange = false;
                    }
                    if (!isInRange) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object obj = null;
            if (method != null) {
                // Exceptions thrown by invoke propagate to the caller.
                obj = method.invoke(null);
            }
            Thread.UncaughtExceptionHandler handler = null;
            if (obj instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) obj;
            }
            // If there is no method, or it returns no handler, the exception is not forwarded
            // anywhere.
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
