/*
 * A Kotlin Function1 that wraps one document listener. Given a NativeCanvasDocumentController, it
 * attaches or detaches the listener through the controller's static helpers and returns their
 * result.
 */
package unnamed;

import com.dalvavel.concepts.core.CanvasDocumentListener;
import com.dalvavel.concepts.core.NativeCanvasDocumentController;

import kotlin.jvm.functions.Function1;

public final class DocumentControllerAdapter implements Function1 {
    public final int mode;
    public final CanvasDocumentListener listener;

    public DocumentControllerAdapter(CanvasDocumentListener canvasDocumentListener, int i) {
        this.mode = i;
        this.listener = canvasDocumentListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 adds the listener and every other mode removes it. An argument that is not a
        // controller fails the cast.
        switch (this.mode) {
            case 0:
                return NativeCanvasDocumentController.invokeAddListener(this.listener, (NativeCanvasDocumentController) obj);
            default:
                return NativeCanvasDocumentController.invokeRemoveListener(this.listener, (NativeCanvasDocumentController) obj);
        }
    }
}
