/*
 * Acts as a two-argument render callback that captures a what's-new state, a content function,
 * colors, two one-argument callbacks and a flags value. Kind 0 hands these to the full what's-new
 * update and any other kind to the popup update, each time along with the render state and integer
 * passed in, and returns that call's result.
 */
package unnamed;

import com.dalvavel.concepts.view.extensions.AppColors;
import com.dalvavel.concepts.whatsnew.compose.WhatsNewComposableKt;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WhatsNewContentLambda implements Function2 {
    public final int kind;
    public final WhatsNewViewModel.State state;
    public final Function2 content;
    public final AppColors colors;
    public final Function1 onClose;
    public final Function1 onOpen;
    /**
     * Passed unchanged to whichever update runs.
     */
    public final int changedFlags;

    /**
     * The first Function1 argument becomes onClose and the second onOpen, and both reach the
     * update calls in that same order.
     */
    public WhatsNewContentLambda(WhatsNewViewModel.State state2, Function2 function2, AppColors appColors, Function1 function1, Function1 function12, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state2;
        this.content = function2;
        this.colors = appColors;
        this.onClose = function1;
        this.onOpen = function12;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RenderState renderState = (RenderState) obj;
                // The second argument must be a non-null Integer, since unboxing null throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                WhatsNewViewModel.State state2 = this.state;
                Function2 function2 = this.content;
                AppColors appColors = this.colors;
                Function1 function1 = this.onClose;
                Function1 function12 = this.onOpen;
                int flags = this.changedFlags;
                return WhatsNewComposableKt.updateWhatsNew(state2, function2, appColors, function1, function12, flags, renderState, intValue);
            default:
                RenderState renderState2 = (RenderState) obj;
                // The same unboxing rule applies as for kind 0; only the target function differs.
                int intValue2 = (Integer) obj2;
                WhatsNewViewModel.State state3 = this.state;
                Function2 function22 = this.content;
                AppColors appColors2 = this.colors;
                Function1 function13 = this.onClose;
                Function1 function14 = this.onOpen;
                int flags2 = this.changedFlags;
                return WhatsNewComposableKt.updateWhatsNewPopup(state3, function22, appColors2, function13, function14, flags2, renderState2, intValue2);
        }
    }
}
