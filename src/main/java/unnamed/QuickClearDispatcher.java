/*
 * Function adapter that adds or removes one quick-clear listener on whatever
 * NativeCanvasQuickClearElement it is invoked with, the choice fixed by the mode passed at
 * construction.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasQuickClearElement;
import com.dalvavel.concepts.core.ui.NativeCanvasQuickClearElement;

import kotlin.jvm.functions.Function1;

public final class QuickClearDispatcher implements Function1 {
    public final CanvasQuickClearElement.Listener listener;
    /**
     * Mode 0 means add; every other value means remove.
     */
    public final int mode;

    public QuickClearDispatcher(final CanvasQuickClearElement.Listener listener, final int n) {
        this.mode = n;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object arg) {
        Object result;
        switch (mode) {
            case 0: {
                result = (NativeCanvasQuickClearElement)arg;

                result = NativeCanvasQuickClearElement.dispatchAddListener(this.listener, (NativeCanvasQuickClearElement)result);
                break;
            }
            default: {
                result = (NativeCanvasQuickClearElement)arg;

                result = NativeCanvasQuickClearElement.dispatchRemoveListener(this.listener, (NativeCanvasQuickClearElement)result);
                break;
            }
        }
        // Returns the value of the static dispatch call, not the element that was passed in.
        return result;
    }
}
