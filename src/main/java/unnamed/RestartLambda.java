/*
 * Captures the colours, url, modifier and the changed and defaults masks of one
 * AsyncImageWithPlaceholder call, and on invoke replays them through
 * ComponentsKt.restartAsyncImageWithPlaceholder with the composer and flags it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.objects.compose.screen.images.ComponentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

/** Restart block of AsyncImageWithPlaceholder. */
public final class RestartLambda implements Function2 {
    public final AppColors colors;
    public final String url;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public RestartLambda(AppColors colors, String url, Modifier modifier, int changed, int defaults, int kind) {
        this.colors = colors;
        this.url = url;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Raw Function2: composer and flags are cast from Object, so wrong argument types throw
        // ClassCastException; kind is not forwarded.
        return ComponentsKt.restartAsyncImageWithPlaceholder(this.colors, this.url, this.modifier, this.changed, this.defaults,
                (Composer) composer, ((Number) flags).intValue());
    }
}
