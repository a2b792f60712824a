/*
 * Routes each ScreenInput it receives to one of four input handlers and returns that handler's
 * result unchanged. Every handler is called with the same ScreenOwner captured at construction.
 * The variant number picks the handler, so one class serves several screens.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSearchKt;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectPackComponentsKt;

import kotlin.jvm.functions.Function1;

public final class ComposeFunction1Adapter implements Function1 {
    public final int variant;
    public final ScreenOwner owner;

    public ComposeFunction1Adapter(ScreenOwner screenOwner, int i) {
        this.variant = i;
        this.owner = screenOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        ScreenOwner screenOwner = this.owner;
        // The argument must be a ScreenInput; any other type fails this cast before a handler
        // runs.
        ScreenInput screenInput = (ScreenInput) obj;
        // 0 goes to the images detail handler, 1 to images search and 2 to the object pack list;
        // every other value, including negatives, goes to object pack detail.
        switch (variant) {
            case 0:
                return ImagesDetailKt.onImagesDetailInput(screenOwner, screenInput);
            case 1:
                return ImagesSearchKt.onImagesSearchInput(screenOwner, screenInput);
            case 2:
                return ObjectPackComponentsKt.onObjectPackListInput(screenOwner, screenInput);
            default:
                return ObjectPackDetailKt.onObjectPackDetailInput(screenOwner, screenInput);
        }
    }
}
