/*
 * A Function1 bound to one ScreenController that routes each ScreenAction to one of four
 * screen-specific handlers, chosen by the selector, and returns that handler's result. The
 * controller and the selector are fixed at construction, so an instance always reaches the same
 * handler.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSearchKt;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectPackComponentsKt;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DispatchedFunction implements Function1 {
    public final /* synthetic */ byte selector;
    public final /* synthetic */ ScreenController controller;

    public /* synthetic */ DispatchedFunction(ScreenController controller, byte selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte selector = this.selector;
        ScreenController controller = this.controller;
        // The cast happens before the switch, so an argument that is not a ScreenAction fails
        // whatever the selector is.
        ScreenAction action = (ScreenAction) obj;
        switch (selector) {
            case 0:
                return ImagesDetailKt.handleScreenAction(controller, action);
            case 1:
                return ImagesSearchKt.handleScreenAction(controller, action);
            case 2:
                return ObjectPackComponentsKt.handleScreenAction(controller, action);
            // Selector 3 and every value outside 0 to 2 go to the object pack detail handler.
            default:
                return ObjectPackDetailKt.handleScreenAction(controller, action);
        }
    }
}
