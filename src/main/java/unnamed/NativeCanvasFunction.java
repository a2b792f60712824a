/*
 * Packs many one-argument functions into a single Function1 class: the int chosen at construction
 * picks which static method of NativeCanvas, its background, document or general controllers, or
 * the context-menu element is applied to the argument on each invoke call. The argument is cast to
 * the type that branch expects, so a mismatched object makes the cast fail with
 * ClassCastException, and the static method's return value is passed back unchanged.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvas;
import com.dalvavel.concepts.core.NativeCanvasBackgroundController;
import com.dalvavel.concepts.core.NativeCanvasController;
import com.dalvavel.concepts.core.NativeCanvasDocumentController;
import com.dalvavel.concepts.core.ui.NativeCanvasContextMenuElement;

import kotlin.jvm.functions.Function1;

public final class NativeCanvasFunction implements Function1 {
    /**
     * Fixed at construction; values 0 to 8 target NativeCanvas, 9 to 12 the background controller,
     * 13 the context-menu element, 14 to 27 the canvas controller and 28 upward the document
     * controller.
     */
    public final int selector;

    public NativeCanvasFunction(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case only casts and delegates, so adding a function means adding a case with a new
        // selector and constructing instances with that number.
        switch (this.selector) {
            case 0:
                return NativeCanvas.q((NativeCanvas) obj);
            case 1:
                return NativeCanvas.d((NativeCanvas) obj);
            case 2:
                return NativeCanvas.e((NativeCanvas) obj);
            case 3:
                return NativeCanvas.o((NativeCanvas) obj);
            case 4:
                return NativeCanvas.h((NativeCanvas) obj);
            case 5:
                return NativeCanvas.n((NativeCanvas) obj);
            case 6:
                return NativeCanvas.m((NativeCanvas) obj);
            case 7:
                return NativeCanvas.b((NativeCanvas) obj);
            case 8:
                return NativeCanvas.k((NativeCanvas) obj);
            case 9:
                return NativeCanvasBackgroundController.j((NativeCanvasBackgroundController) obj);
            case 10:
                return NativeCanvasBackgroundController.e((NativeCanvasBackgroundController) obj);
            case 11:
                return NativeCanvasBackgroundController.c((NativeCanvasBackgroundController) obj);
            case 12:
                return NativeCanvasBackgroundController.i((NativeCanvasBackgroundController) obj);
            case 13:
                return NativeCanvasContextMenuElement.resolveState((NativeCanvasContextMenuElement) obj);
            case 14:
                return NativeCanvasController.h((NativeCanvasController) obj);
            case 15:
                return NativeCanvasController.i((NativeCanvasController) obj);
            case 16:
                return NativeCanvasController.b((NativeCanvasController) obj);
            case 17:
                return NativeCanvasController.l((NativeCanvasController) obj);
            case 18:
                return NativeCanvasController.o((NativeCanvasController) obj);
            case 19:
                return NativeCanvasController.f((NativeCanvasController) obj);
            case 20:
                return NativeCanvasController.g((NativeCanvasController) obj);
            case 21:
                return NativeCanvasController.e((NativeCanvasController) obj);
            case 22:
                return NativeCanvasController.d((NativeCanvasController) obj);
            case 23:
                return NativeCanvasController.n((NativeCanvasController) obj);
            case 24:
                return NativeCanvasController.k((NativeCanvasController) obj);
            case 25:
                return NativeCanvasController.j((NativeCanvasController) obj);
            case 26:
                return NativeCanvasController.c((NativeCanvasController) obj);
            case 27:
                return NativeCanvasController.m((NativeCanvasController) obj);
            case 28:
                return NativeCanvasDocumentController.c((NativeCanvasDocumentController) obj);
            // The default catches 29 and every other unlisted value, including negatives, so an
            // out-of-range selector calls NativeCanvasDocumentController.i instead of failing.
            default:
                return NativeCanvasDocumentController.i((NativeCanvasDocumentController) obj);
        }
    }
}
