/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer, forwarding every onChanged
 * value to that function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function compare equal and hash alike, and observer collections treat them as
 * one observer. The kind field is stored, but every switch branch in equals, hashCode and
 * onChanged does the same thing, so kind has no effect on behaviour.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Any int is accepted, since each switch has a default branch that matches its cases;
     * ConfigFragment passes 0.
     */
    public final int kind;
    /**
     * Must be non-null, because hashCode calls its hashCode directly and would throw
     * NullPointerException on null.
     */
    public final Function1 function;

    public ObserverWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // An object passes only if it is both an Observer and a FunctionAdapter. It is
                // then cast to ObserverWrapper and compared by wrapped function with a null-safe
                // equality; the kinds of the two wrappers are never compared. Example: new
                // ObserverWrapper(f, 0) equals new ObserverWrapper(f, 3).
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 3:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 4:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 5:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 6:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 7:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 8:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 9:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 10:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 11:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            case 12:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Derived from the function alone, which matches equals ignoring kind.
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            case 10:
                return this.function.hashCode();
            case 11:
                return this.function.hashCode();
            case 12:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The emitted value, including null, is passed straight through, and the
                // function's return value is discarded.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        // Returns the same function that equals and hashCode are based on.
        return this.function;
    }
}
