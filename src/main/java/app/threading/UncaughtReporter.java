/*
 * Coroutine exception handler that, on Android API 26 and 27 only, forwards an uncaught coroutine
 * exception to the thread's uncaught-exception pre-handler, found once by reflection on
 * Thread.getUncaughtExceptionPreHandler. On other API levels, or when no such handler is found,
 * this handler does not pass the exception on.
 */
package app.threading;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;


public final class UncaughtReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds itself until the pre-handler lookup has run, then the Method or null
    private volatile Object _preHandler;

    public UncaughtReporter() {
        super(CoroutineExceptionHandler.Key);
        // Storing this marks the lookup as not yet done, because null is a valid cached result
        // meaning that no usable method exists.
        this._preHandler = this;
    }

    public void handleException(CoroutineContext context, Throwable exception) {
        boolean isInRange = Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
        if (isInRange) {
            Method method = null;
            Object local = _preHandler;
            if (local != this) {
                method = (Method) local;
            } else {
                method = null;
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is kept only if it is public and static, because it is later
                    // invoked with a null receiver.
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
                // Caches the Method or null so that the reflective lookup runs once; concurrent
                // first calls may each do the lookup, and each stores the same result.
                this._preHandler = method;
            }
            Object preHandler = null;
            if (method != null) {
                try {
                    preHandler = method.invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            Thread.UncaughtExceptionHandler handler = null;
            // A null or non-handler return leaves the exception unforwarded.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
