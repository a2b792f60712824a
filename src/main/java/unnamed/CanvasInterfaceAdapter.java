/*
 * Wraps a canvas interface listener as a one-argument function: given a native canvas controller,
 * it registers or unregisters that listener, depending on a kind fixed at construction.
 */
package unnamed;

import com.dalvavel.concepts.core.CanvasInterfaceListener;
import com.dalvavel.concepts.core.NativeCanvasInterfaceController;

import kotlin.jvm.functions.Function1;

public final class CanvasInterfaceAdapter implements Function1 {
    /**
     * Selects the action: 0 registers the listener, and any other value unregisters it.
     */
    public final int kind;
    public final CanvasInterfaceListener listener;

    public CanvasInterfaceAdapter(CanvasInterfaceListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasInterfaceListener canvasInterfaceListener = this.listener;
        // The argument must be a NativeCanvasInterfaceController; anything else throws
        // ClassCastException.
        NativeCanvasInterfaceController nativeCanvasInterfaceController = (NativeCanvasInterfaceController) obj;
        int i = this.kind;
        switch (i) {
            case 0:
                return NativeCanvasInterfaceController.registerListener(canvasInterfaceListener, nativeCanvasInterfaceController);
            default:
                return NativeCanvasInterfaceController.unregisterListener(canvasInterfaceListener, nativeCanvasInterfaceController);
        }
    }
}
