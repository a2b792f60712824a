/*
 * Function object that captures fourteen values. When invoked with a context and an int, it passes
 * all of them unchanged to objectPackDetailContent, so the stored order must match that function's
 * parameters.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.model.BuyButtonState;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.model.list.ContextMenuOptions;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectPackDetailLambda implements Function2 {
    public final int changed;
    public final String title;
    public final String subtitle;
    public final BuyButtonState buyButtonState;
    public final boolean owned;
    public final boolean downloading;
    public final ContextMenuOptions contextMenuOptions;
    public final boolean menuEnabled;
    public final AppColors colors;
    public final boolean compact;
    public final Function1 onAction;
    public final DetailModifier modifier;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order differs from field declaration order: changed, changed1 and defaults come
     * last, both here and in invoke, so keep both in step with the target function's signature.
     */
    public ObjectPackDetailLambda(final String title, final String subtitle, final BuyButtonState buyButtonState, final boolean owned, final boolean downloading, final ContextMenuOptions contextMenuOptions, final boolean menuEnabled, final AppColors colors, final boolean compact, final Function1 onAction, final DetailModifier modifier, final int changed, final int changed1, final int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.buyButtonState = buyButtonState;
        this.owned = owned;
        this.downloading = downloading;
        this.contextMenuOptions = contextMenuOptions;
        this.menuEnabled = menuEnabled;
        this.colors = colors;
        this.compact = compact;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Passes the eleven content values, then changed, changed1 and defaults, then o cast to
        // ComposeContext and o2 unboxed to int; wrong runtime types fail with ClassCastException.
        return ObjectPackDetailKt.objectPackDetailContent(this.title, this.subtitle, this.buyButtonState, this.owned, this.downloading, this.contextMenuOptions, this.menuEnabled, this.colors, this.compact, this.onAction, this.modifier, this.changed, this.changed1, this.defaults, (ComposeContext)o, (int)o2);
    }
}
