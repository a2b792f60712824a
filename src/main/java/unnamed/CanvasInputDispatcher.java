/*
 * Function adapter that adds or removes one canvas input listener on whatever
 * NativeCanvasInputController it is invoked with, the choice fixed by the mode passed at
 * construction.
 */
package unnamed;

import com.dalvavel.concepts.core.CanvasInputListener;
import com.dalvavel.concepts.core.NativeCanvasInputController;

import kotlin.jvm.functions.Function1;

public final class CanvasInputDispatcher implements Function1 {
    public final CanvasInputListener listener;
    /**
     * Mode 0 means add; every other value means remove.
     */
    public final int mode;

    public CanvasInputDispatcher(final CanvasInputListener listener, final int n) {
        this.mode = n;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object arg) {
        Object result;
        switch (mode) {
            case 0: {
                result = (NativeCanvasInputController)arg;

                result = NativeCanvasInputController.dispatchAddListener(this.listener, (NativeCanvasInputController)result);
                break;
            }
            default: {
                result = (NativeCanvasInputController)arg;

                result = NativeCanvasInputController.dispatchRemoveListener(this.listener, (NativeCanvasInputController)result);
                break;
            }
        }
        // Returns the value of the static dispatch call, not the controller that was passed in.
        return result;
    }
}
