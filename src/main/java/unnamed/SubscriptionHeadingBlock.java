/*
 * Captures the colours, modifier, changed flags and defaults mask of one SubscriptionHeading call.
 * When invoked with a composer and flags, it passes them to
 * SubscriptionHeadingKt.subscriptionHeadingRestart and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.objects.compose.screen.buy.SubscriptionHeadingKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionHeading. */
public final class SubscriptionHeadingBlock implements Function2 {
    public final AppColors appColors;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public SubscriptionHeadingBlock(AppColors appColors, Modifier modifier, int changed, int defaults, int kind) {
        this.appColors = appColors;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The argument order here differs from the field order: changed goes first, then
        // appColors, modifier and defaults, then the composer and the unboxed flags.
        return SubscriptionHeadingKt.subscriptionHeadingRestart(this.changed, this.appColors, this.modifier, this.defaults,
                (Composer) composer, ((Number) flags).intValue());
    }
}
