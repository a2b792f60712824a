/*
 * Captures ten values so that a two-argument function, called with a compose context and an
 * Integer, can pass them all on to ComponentsKt.invokeObjectsInPackPreview.
 */
package unnamed;

import com.dalvavel.concepts.common.compose.objects.ComponentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComponentsContentFunction implements Function2 {
    public final int index;
    public final List leftItems;
    public final List rightItems;
    public final boolean selected;
    public final AppColors colors;
    public final int position;
    public final ItemStyle style;
    public final boolean enabled;
    public final int widthPx;
    public final int heightPx;

    public ComponentsContentFunction(int index, List leftItems, List rightItems, boolean selected, AppColors colors, int position, ItemStyle style, boolean enabled, int widthPx, int heightPx) {
        this.index = index;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.selected = selected;
        this.colors = colors;
        this.position = position;
        this.style = style;
        this.enabled = enabled;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the two arguments to ComposeContext and Integer, so arguments of any other type
        // throw ClassCastException. The captured fields go out in constructor order, and the
        // call's result is returned unchanged.
        return ComponentsKt.invokeObjectsInPackPreview(this.index, this.leftItems, this.rightItems, this.selected, this.colors, this.position, this.style, this.enabled, this.widthPx, this.heightPx, (ComposeContext) composer, (Integer) changed);
    }
}
