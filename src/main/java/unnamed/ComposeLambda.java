/*
 * Stores the values captured for one of two Compose content calls and replays them when invoked
 * with four arguments. The constructor that was used sets kind, which picks the target call.
 * firstArg, secondArg and action hold different types for each kind, so invoke casts them back to
 * the types that constructor took.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState;
import com.dalvavel.concepts.objects.compose.screen.ObjectsContentKt;
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposeLambda implements Function4 {
    public final Object firstArg;
    public final Object secondArg;
    public final Function1 callback;
    public final vl2 action;
    /**
     * Set to 0 by the overlay constructor and 1 by the list constructor; invoke chooses its casts
     * and target from it.
     */
    public final byte kind;


    public ComposeLambda(Function1 callback, ObjectPackOverlayState overlayState, rl3 state, Function0 action) {
        kind = 0;
        this.callback = callback;
        firstArg = overlayState;
        secondArg = state;
        this.action = action;
    }

    public ComposeLambda(List items, AppColors colors, Function1 callback, Function1 action) {
        kind = 1;
        firstArg = items;
        secondArg = colors;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        switch (kind) {
            case 0:
                // The captured values come first, then the four call arguments, with changed
                // unboxed from an Integer.
                return ObjectsContentKt.s(callback, (ObjectPackOverlayState) firstArg, (rl3) secondArg, (Function0) action, (u90) first, (ImagesPackDetailState) second, (sv0) composer, ((Integer) changed).intValue());
            case 1:
            default:
                // Any kind other than 0 reaches this call, and here the second call argument is
                // also an unboxed Integer.
                return StoreFrontKt.h((List) firstArg, (AppColors) secondArg, callback, (Function1) action, (by4) first, ((Integer) second).intValue(), (sv0) composer, ((Integer) changed).intValue());
        }
    }
}
