/*
 * Packs the arguments of one of two composable screens into a two-argument function that can be
 * invoked again with a composer and an integer. The first constructor records a detail screen as
 * variant 0 and the second an images detail screen as variant 1. Both store their values in the
 * same shared fields, whose types depend on the variant. invoke casts those fields back to the
 * types that variant's constructor stored and repeats the screen call.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDetailLambda implements Function2 {
    /**
     * 0 from the detail screen constructor, 1 from the images detail constructor; invoke treats
     * any value other than 0 like 1.
     */
    public final int variant;
    public final String title;
    /**
     * Holds a ScreenState in variant 0 and AppColors in variant 1; invoke casts it back according
     * to variant.
     */
    public final Object stateOrColors;
    public final boolean flag;
    /**
     * A ComposeModifier in variant 0, a Function1 callback in variant 1.
     */
    public final Object modifierOrCallback;
    public final Function0 actions;
    /**
     * The Function3 content in variant 0, the ScreenCallbackHolder in variant 1.
     */
    public final Object contentOrCallbacks;
    /**
     * Change flags captured at construction; variant 0 sets their lowest bit before passing them
     * on, while variant 1 passes them unchanged.
     */
    public final int changed;

    public ComposeDetailLambda(String title, boolean flag, ScreenState screenState, ComposeModifier composeModifier, Function3 function3, Function0 actions, int changed) {
        this.variant = 0;
        this.title = title;
        this.flag = flag;
        this.stateOrColors = screenState;
        this.modifierOrCallback = composeModifier;
        this.contentOrCallbacks = function3;
        this.actions = actions;
        this.changed = changed;
    }

    /**
     * Takes appColors before flag, unlike the first constructor, but stores each value in the
     * matching shared field.
     */
    public ComposeDetailLambda(String title, AppColors appColors, boolean flag, Function1 function1, Function0 actions, ScreenCallbackHolder screenCallbackHolder, int changed) {
        this.variant = 1;
        this.title = title;
        this.stateOrColors = appColors;
        this.flag = flag;
        this.modifierOrCallback = function1;
        this.actions = actions;
        this.contentOrCallbacks = screenCallbackHolder;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerLambda, Object obj) {
        int variant = this.variant;
        Object contentOrCallbacks = this.contentOrCallbacks;
        Object modifierOrCallback = this.modifierOrCallback;
        Object stateOrColors = this.stateOrColors;
        switch (variant) {
            case 0: {
                ScreenState screenState = (ScreenState) stateOrColors;
                ComposeModifier modifier = (ComposeModifier) modifierOrCallback;
                Function3 content = (Function3) contentOrCallbacks;
                ComposeComposer composer = (ComposeComposer) composerLambda;
                ((Integer) obj).intValue();
                // Restarts the composable with updated change flags.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                DetailScreenComposables.detailScreen(this.title, this.flag, screenState, modifier, content, this.actions, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                AppColors colors = (AppColors) stateOrColors;
                Function1 callback = (Function1) modifierOrCallback;
                ScreenCallbackHolder callbacks = (ScreenCallbackHolder) contentOrCallbacks;
                ComposeComposer composer = (ComposeComposer) composerLambda;
                int intValue = (Integer) obj;
                // This variant forwards the integer argument and the raw change flags, and returns
                // whatever recomposeImagesDetail returns instead of Unit.
                return ImagesDetailKt.recomposeImagesDetail(this.title, colors, this.flag, callback, this.actions, callbacks, this.changed, composer, intValue);
            }
        }
    }
}
