/*
 * Two-argument function that defers one of two composable render calls. The constructor used sets
 * kind, and invoke forwards the stored ints, payload and callback along with the render state and
 * integer it receives.
 */
package unnamed;

import com.dalvavel.concepts.compose.OverlaysKt;
import com.dalvavel.concepts.store.compose.StoreContentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThunkFunction2 implements Function2 {
    public final int kind;
    public final Object payload;
    public final int arg1;
    public final int arg2;
    public final Function0 callback;
    public final int arg3;

    public ThunkFunction2(int arg1, ComponentConfig payload, Function0 callback, int arg2, int arg3) {
        // Kind 0 pairs with a ComponentConfig payload and later calls runCloseButton.
        this.kind = 0;
        this.arg1 = arg1;
        this.payload = payload;
        this.callback = callback;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public ThunkFunction2(int arg1, int arg2, int arg3, AppColors payload, Function0 callback) {
        // Kind 1 stores AppColors as payload and later calls recomposeFooterButton, with a
        // different parameter order.
        this.kind = 1;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.callback = callback;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Any kind other than 0 takes the footer path, so payload must then hold AppColors or the
        // cast fails.
        switch (this.kind) {
            case 0: {
                return OverlaysKt.runCloseButton(this.arg1, (ComponentConfig) this.payload, this.callback, this.arg2, this.arg3, (RenderState) arg0, (Integer) arg1);
            }
            default: {
                return StoreContentsKt.recomposeFooterButton((AppColors) this.payload, this.arg1, this.arg2, this.callback, this.arg3, (RenderState) arg0, (Integer) arg1);
            }
        }
    }
}
