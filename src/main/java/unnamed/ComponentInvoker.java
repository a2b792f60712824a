/*
 * Captures a color set and five scalar arguments so that a two-argument callback can later render
 * component content with them.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

public final class ComponentInvoker implements Function2 {
    public final AppColors colors;
    public final boolean paramU;
    public final boolean paramW;
    public final int paramT;
    public final int paramV;
    public final int paramX;

    public ComponentInvoker(AppColors colors, int paramT, boolean paramU, int paramV, boolean paramW, int paramX) {
        this.colors = colors;
        this.paramT = paramT;
        this.paramU = paramU;
        this.paramV = paramV;
        this.paramW = paramW;
        this.paramX = paramX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UiComposer and the second an Integer, or the cast throws
        // ClassCastException. Every captured field is passed on unchanged on each call.
        return ComponentKt.componentContent(this.colors, this.paramT, this.paramU, this.paramV, this.paramW, this.paramX, (UiComposer) obj, (Integer) obj2);
    }
}
