/*
 * A one-argument function that adds or removes a stored precision-guide listener on whichever
 * native guide element it is given; kind decides which of the two it does.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGuideElement;

import kotlin.jvm.functions.Function1;

public final class CanvasPrecisionGuideAction implements Function1 {
    public final int kind;
    public final CanvasPrecisionGuideElement.Listener listener;

    public CanvasPrecisionGuideAction(CanvasPrecisionGuideElement.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CanvasPrecisionGuideElement.Listener listener = this.listener;
        // The argument must be a NativeCanvasPrecisionGuideElement, or this cast throws
        // ClassCastException before any listener call.
        NativeCanvasPrecisionGuideElement receiver = (NativeCanvasPrecisionGuideElement) obj;
        // Kind 0 adds the listener. Every other kind removes it, including 1, negatives and any
        // larger value.
        switch (kind) {
            case 0: {
                return NativeCanvasPrecisionGuideElement.invokeAddListener(listener, receiver);
            }
            default:
                return NativeCanvasPrecisionGuideElement.invokeRemoveListener(listener, receiver);
        }
    }
}
