/*
 * Holds the arguments of one NoNetworkBanner call so that invoke can hand them, with the composer
 * and flags it receives, to NoNetworkBannerKt.noNetworkBannerUpdate.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.objects.compose.component.NoNetworkBannerKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

/** Restart block of NoNetworkBanner: runs it again with the captured arguments. */
public final class NoNetworkBannerLambda implements Function2 {
    public final AppColors appColors;
    public final Modifier modifier;
    /**
     * changed and defaults are the masks captured at the original call and are replayed unchanged
     * on every invoke.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    public NoNetworkBannerLambda(AppColors appColors, Modifier modifier, int changed, int defaults, int kind) {
        this.appColors = appColors;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The helper takes changed first, then appColors, modifier and defaults, which is not
        // field order; flags arrives as Object and is unboxed through Number, so a non-Number
        // throws ClassCastException.
        return NoNetworkBannerKt.noNetworkBannerUpdate(this.changed, this.appColors, this.modifier, this.defaults,
                (Composer) composer, ((Number) flags).intValue());
    }
}
