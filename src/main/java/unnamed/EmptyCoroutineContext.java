/*
 * Implements the empty coroutine context as a singleton: it holds no elements, so get finds
 * nothing, fold returns its initial value without calling the function, minusKey returns itself
 * and plus returns the other context.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        // A null key still throws NullPointerException although nothing is looked up.
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
