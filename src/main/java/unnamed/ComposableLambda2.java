/*
 * Captures one banner call's arguments so Compose can run it again when its scope is invalidated.
 * Both constructors fill the same fields. One stores a message string and a no-argument sign-in
 * action with a kind the caller supplies. The other stores a free-samples state and a one-argument
 * dispatch, with kind fixed at 0. invoke tests only for kind 6, and every other kind takes the
 * free-samples branch, which casts first to FreeSamplesState. So the string constructor must be
 * given 6.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart blocks of SignInBanner (kind 6) and FreeSamplesBanner (kind 0). */
public final class ComposableLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds the message text or the FreeSamplesState, depending on the constructor; invoke casts
     * it back by kind.
     */
    public final Object first;
    public final AppColors appColors;
    public final Modifier modifier;
    /**
     * The click callback: a Function0 for sign-in or a Function1 for free samples, cast back to
     * match the branch.
     */
    public final Object action;
    public final int changed;
    public final int defaults;

    public ComposableLambda2(String messageText, AppColors appColors, Modifier modifier, Function0 signIn, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = messageText;
        this.appColors = appColors;
        this.modifier = modifier;
        this.action = signIn;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposableLambda2(AppColors appColors, FreeSamplesState freeSamplesState, Modifier modifier, Function1 dispatch, int changed, int defaults) {
        this.kind = 0;
        this.first = freeSamplesState;
        this.appColors = appColors;
        this.modifier = modifier;
        this.action = dispatch;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The rerun flags arrive boxed and are passed last, after the stored changed and defaults
        // masks, which go through unchanged.
        int force = ((Number) flags).intValue();
        if (this.kind == 6) {
            return SignInBannerKt.signInBannerUpdate((String) this.first, this.appColors, this.modifier, (Function0) this.action,
                    this.changed, this.defaults, c, force);
        }
        return FreeSamplesBannerKt.freeSamplesBannerUpdate(this.appColors, (FreeSamplesState) this.first, this.modifier,
                (Function1) this.action, this.changed, this.defaults, c, force);
    }
}
