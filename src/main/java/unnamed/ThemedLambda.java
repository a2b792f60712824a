/*
 * Packs the arguments of one of three composable calls into a two-argument Kotlin function, to be
 * invoked later with a composer and a change value. Kind 0 renders ToggleContent, kind 1 renders
 * renderDModeSwitchRow, and any other kind renders SwitchContent. The subject and payload fields
 * hold different types per kind, so the constructor used must match the kind.
 */
package unnamed;

import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final int firstParam;
    public final int secondParam;
    public final Object subject;
    public final Function1 callback;
    public final boolean enabled;
    public final Object payload;

    /**
     * Always builds a kind 1 lambda, with the label string as subject and the AppColors as
     * payload.
     */
    public ThemedLambda(String subject, boolean flag, AppColors colors, boolean enabled, Function1 callback, int firstParam, int secondParam) {
        this.kind = 1;
        this.subject = subject;
        this.flag = flag;
        this.payload = colors;
        this.enabled = enabled;
        this.callback = callback;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    /**
     * For kind 0 and the default kind, modifier must be a ComposeModifier. active must be a
     * TogglePalette or a SwitchPalette matching the kind, or invoke fails its cast.
     */
    public ThemedLambda(boolean itemValue, Function1 onItemValueChanged, ComposeModifier modifier, boolean enabledConst, Object active, int $changed, int $default, int kind) {
        this.kind = kind;
        this.flag = itemValue;
        this.callback = onItemValueChanged;
        this.subject = modifier;
        this.enabled = enabledConst;
        this.payload = active;
        this.firstParam = $changed;
        this.secondParam = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ComposeModifier modifier = (ComposeModifier) this.subject;
                TogglePalette togglePalette = (TogglePalette) this.payload;
                ComposeComposer composeComposer = (ComposeComposer) composerArg;
                // The stored change flags get bit 1 set and go through updateChangedFlags. The
                // changedArg passed in is ignored here and in the default kind.
                int updatedFlags = ComposeUtils.updateChangedFlags(this.firstParam | 1);
                boolean value = this.flag;
                Function1 onChange = this.callback;
                ToggleComponents.ToggleContent(value, onChange, modifier, this.enabled, togglePalette, composeComposer, updatedFlags, this.secondParam);
                return Unit.INSTANCE;
            case 1:
                ComposeComposer rowComposer = (ComposeComposer) composerArg;
                int changedValue = (Integer) changedArg;
                // Unlike the other kinds, this one forwards firstParam and secondParam untouched.
                // It passes the caller's changedArg as an Integer and returns whatever the row
                // function returns.
                return DModeDialogContentKt.renderDModeSwitchRow((String) this.subject, this.flag, (AppColors) this.payload, this.enabled, this.callback, this.firstParam, this.secondParam, rowComposer, changedValue);
            default:
                ComposeModifier modifier2 = (ComposeModifier) this.subject;
                SwitchPalette switchPalette = (SwitchPalette) this.payload;
                ComposeComposer composeComposer2 = (ComposeComposer) composerArg;
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.firstParam | 1);
                boolean value2 = this.flag;
                Function1 onChange2 = this.callback;
                SwitchComponents.SwitchContent(value2, onChange2, modifier2, this.enabled, switchPalette, composeComposer2, updatedFlags2, this.secondParam);
                return Unit.INSTANCE;
        }
    }
}
