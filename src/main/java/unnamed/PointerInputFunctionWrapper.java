/*
 * Adapts a Function2 to PointerInputEventHandler and forwards invoke to it. Equality and hashing
 * follow the wrapped function, so two wrappers around the same function compare equal.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function2;

public final class PointerInputFunctionWrapper implements PointerInputEventHandler, FunctionDelegateHolder {
    public final Function2 function;

    public PointerInputFunctionWrapper(Function2 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both interfaces; its delegate is then compared with this
        // function through Equality.areEqual.
        if ((obj instanceof PointerInputEventHandler) && (obj instanceof FunctionDelegateHolder)) {
            FunctionDelegate functionDelegate = ((FunctionDelegateHolder) obj).getFunctionDelegate();
            return Equality.areEqual(this.function, functionDelegate);
        }
        return false;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final Object invoke(CoroutineHost scope, CoroutineContinuation continuation) {
        return this.function.invoke(scope, continuation);
    }
}
