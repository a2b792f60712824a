/*
 * Adapts one of two Compose rendering calls to a three-argument function, and the mode given at
 * construction picks the call. Mode 0 draws object image content from a modifier, colors, a text
 * label, the enabled flag and the AsyncBitmap passed in. Any other mode renders the reverse trial
 * start view's content for the viewport passed in. In both cases the second and third arguments
 * are forwarded as the composer and an int.
 */
package unnamed;

import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function3;

public final class ComponentRenderFunction implements Function3 {
    public final int mode;
    public final Object target;
    public final AppColors colors;
    public final Object label;
    public final boolean enabled;

    /**
     * The label must be a String for mode 0 and a ReverseTrialStartView otherwise, because invoke
     * casts it that way.
     */
    public ComponentRenderFunction(Object target, AppColors colors, Object label, boolean enabled, int mode) {
        this.mode = mode;
        this.target = target;
        this.colors = colors;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int mode = this.mode;
        Object label = this.label;
        Object target = this.target;
        switch (mode) {
            case 0:
                return ComponentKt.objectImageContent((ComposeModifier) target, this.colors, (String) label, this.enabled, (AsyncBitmap) p1, (ComposeComposer) p2, ((Integer) p3).intValue());
            default:
                ValueProvider valueProvider = (ValueProvider) target;
                return ReverseTrialStartView.renderContent(valueProvider, this.colors, (ReverseTrialStartView) label, this.enabled, (ViewportInfo) p1, (ComposeComposer) p2, ((Integer) p3).intValue());
        }
    }
}
