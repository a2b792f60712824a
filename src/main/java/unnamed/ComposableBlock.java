/*
 * Stores up to four argument objects and two ints, then invokes one of seven composable functions
 * with them when Compose calls it with a composer and an Integer. The kind field picks the target.
 * Kinds 1 and 3 are fixed by their constructors; any other value comes from the generic
 * constructors, and every unmatched kind falls to the sign-in banner. Each constructor fills the
 * slots first to fourth in the layout the matching case later casts them back from. A kind paired
 * with slots of other types therefore throws ClassCastException on invoke.
 */
package unnamed;

import com.dalvavel.concepts.compose.ElementsKt;
import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEditKt;
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Composable lambda implementations wrapping various UI composables.
 */
public final class ComposableBlock implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 5, negative ones included, reaches the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    /**
     * For kinds 2 and 4 this is ORed with 1 and passed through ComposeUtils.updateChanged; for
     * kind 3 it carries the label stub id instead.
     */
    public final int flags;
    /**
     * For kind 3 this, not flags, is the value ORed with 1 and passed through updateChanged; the
     * other kinds pass it on unchanged.
     */
    public final int changed;

    /**
     * Fixes kind 1, the free-samples banner, whose case reads colors from first, state from
     * second, modifier from third and the click callback from fourth.
     */
    public ComposableBlock(AppColors colors, FreeSamplesState federationEndpointsState, ComposeModifier combinedModifier, Function1 onClickSeeMoreSamples, int flags, int changed) {
        this.kind = 1;
        this.first = colors;
        this.second = federationEndpointsState;
        this.third = combinedModifier;
        this.fourth = onClickSeeMoreSamples;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The slots are crossed here: method goes to second, methodParams to first, listener to fourth
     * and context to third, matching how kind 5 reads state, colors, callback and modifier.
     */
    public ComposableBlock(Object method, Object methodParams, Object listener, Object context, int flags, int changed, int kind) {
        this.kind = kind;
        this.second = method;
        this.first = methodParams;
        this.fourth = listener;
        this.third = context;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Text form: the text always lands in second and the colors or theme object in first, which is
     * where kinds 0, 4 and the default branch read them.
     */
    public ComposableBlock(String text, Object colors, ComposeModifier modifier, Object typography, int flags, int changed, int kind) {
        this.kind = kind;
        this.second = text;
        this.first = colors;
        this.third = modifier;
        this.fourth = typography;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind 3, the labeled text, storing the label stub id in flags so it reaches LabeledText
     * as its third argument.
     */
    public ComposableBlock(ThemeConfig theme, String description, int labelStubId, TextModel textModel, PositionModel positionModel, int changed) {
        this.kind = 3;
        this.first = theme;
        this.second = description;
        this.flags = labelStubId;
        this.third = textModel;
        this.fourth = positionModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String text;
        switch (this.kind) {
            case 0: {
                text = (String) this.second;
                AppColors colors = (AppColors) this.first;
                ComposeModifier modifier = (ComposeModifier) this.third;
                TextStyle style = (TextStyle) this.fourth;
                ComposeComposer composer = (ComposeComposer) p1;
                // p2 is unboxed from Integer, so a null or non-Integer p2 throws here before any
                // composable runs.
                int key = (Integer) p2;
                // Kinds 0, 1, 5 and the default return whatever their target returns; kinds 2, 3
                // and 4 return Unit.INSTANCE after the call.
                return ElementsKt.detailsTextMarkdownLambda(text, colors, modifier, style, this.flags, this.changed, composer, key);
            }
            case 1: {
                AppColors colors = (AppColors) this.first;
                FreeSamplesState state = (FreeSamplesState) this.second;
                ComposeModifier modifier = (ComposeModifier) this.third;
                Function1 onClick = (Function1) this.fourth;
                ComposeComposer composer = (ComposeComposer) p1;
                int key = (Integer) p2;
                return FreeSamplesBannerKt.freeSamplesBannerUpdate(colors, state, modifier, onClick, this.flags, this.changed, composer, key);
            }
            case 2: {
                text = (String) this.second;
                ThemeConfig theme = (ThemeConfig) this.first;
                TextStyle titleStyle = (TextStyle) this.fourth;
                Function4 content = (Function4) this.third;
                ComposeComposer composer = (ComposeComposer) p1;
                ((Integer) p2).getClass();
                // The Integer in p2 is only checked, not used. The update value is flags ORed with
                // 1, so flags 4 becomes 5 before updateChanged, and changed is passed on
                // untouched.
                TitledContentKt.TitledContent(text, theme, titleStyle, content, composer, ComposeUtils.updateChanged(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 3: {
                ThemeConfig theme = (ThemeConfig) this.first;
                text = (String) this.second;
                TextModel textModel = (TextModel) this.third;
                PositionModel onInput = (PositionModel) this.fourth;
                ComposeComposer composer = (ComposeComposer) p1;
                ((Integer) p2).intValue();
                // Here changed, not flags, gets the OR with 1, because flags has already been
                // spent as the stub id.
                int key = ComposeUtils.updateChanged(this.changed | 1);
                LabeledTextKt.LabeledText(theme, text, this.flags, textModel, onInput, composer, key);
                return Unit.INSTANCE;
            }
            case 4: {
                text = (String) this.second;
                ThemeConfig theme = (ThemeConfig) this.first;
                ComposeModifier modifier = (ComposeModifier) this.third;
                TextStyle style = (TextStyle) this.fourth;
                ComposeComposer composer = (ComposeComposer) p1;
                ((Integer) p2).getClass();
                // Same argument shape as kind 2, with a modifier and style in place of the content
                // lambda.
                StyledTextKt.StyledText(text, theme, modifier, style, composer, ComposeUtils.updateChanged(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 5: {
                EditObjectState state = (EditObjectState) this.second;
                AppColors colors = (AppColors) this.first;
                Function1 backClickOnSuccess = (Function1) this.fourth;
                ComposeModifier modifier = (ComposeModifier) this.third;
                ComposeComposer composer = (ComposeComposer) p1;
                int key = (Integer) p2;
                return ObjectEditKt.objectEditUpdate(state, colors, backClickOnSuccess, modifier, this.flags, this.changed, composer, key);
            }
            // Catches every kind not listed above and reads the slots as the sign-in banner's
            // text, colors, modifier and sync callback.
            default: {
                text = (String) this.second;
                AppColors colors = (AppColors) this.first;
                ComposeModifier modifier = (ComposeModifier) this.third;
                Function0 onSyncClick = (Function0) this.fourth;
                ComposeComposer composer = (ComposeComposer) p1;
                int key = (Integer) p2;
                return SignInBannerKt.signInBannerUpdate(text, colors, modifier, onSyncClick, this.flags, this.changed, composer, key);
            }
        }
    }
}
