/*
 * Adapts one of three composable content functions to a Kotlin Function3: the stored kind picks
 * the target in invoke, which passes the stored text and colors plus the three call arguments,
 * cast to the types that target expects.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEditKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeFunctionAdapter implements Function3 {

    public final int kind;
    public final AppColors colors;
    public final String text;

    public ComposeFunctionAdapter(String text, AppColors colors, int kind) {
        this.kind = kind;
        this.text = text;
        this.colors = colors;
    }

    /**
     * Fixes kind to 2, so invoke takes the objectFixAction branch.
     */
    public ComposeFunctionAdapter(AppColors colors, String text) {
        this.kind = 2;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ComponentKt.searchFieldContent(this.text, this.colors, (Function2) content, (ComposeContext) composer, (Integer) changed);
            case 1:
                return ObjectEditKt.objectEditContent(this.text, this.colors, (Function2) content, (ComposeContext) composer, (Integer) changed);
            default:
                // Any kind other than 0 or 1 lands here; colors and text go in swapped order and
                // content must be a LayoutScope rather than a Function2.
                return ObjectPackDetailKt.objectFixAction(this.colors, this.text, (LayoutScope) content, (ComposeContext) composer, (Integer) changed);
        }
    }
}
