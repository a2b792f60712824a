/*
 * Shows a message in the subdued color of an AppColors palette. The resource-id overload resolves
 * the string and passes it to the text overload, with padding from Sizes on three sides and 0 on
 * the fourth. The text overload styles a TextDisplay.Text with that color. Both overloads record
 * argument changes in a bitmask, skip when nothing changed, and register a restart callback that
 * calls them again with the same arguments.
 */
package com.dalvavel.concepts.compose;

import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import unnamed.PaddingModifier;
import unnamed.StringResources;
import unnamed.TextDisplay;
import androidx.compose.ui.text.TextStyle;

public final class ComponentsKt {
    public static final void MessageText(final int resId, final AppColors colors, Composer composer, final int i) {
        int dirty;
        // Fails fast with a NullPointerException if colors is null.
        colors.getClass();
        Composer restartGroup = (Composer) composer;
        restartGroup.startRestartGroup(1761353903);
        if ((i & 6) == 0) {
            dirty = (restartGroup.changed(resId) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of i selects instance comparison (changedInstance) over equality comparison
            // (changed) for colors.
            dirty |= ((i & 64) == 0 ? restartGroup.changed(colors) : restartGroup.changedInstance(colors)) ? 32 : 16;
        }
        if (restartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // (dirty & 112) forwards the colors change state in the same slot as the callee's
            // second argument, and AppColors.$stable << 3 adds its stability bits there.
            MessageText(StringResources.stringResource(resId, restartGroup), colors, PaddingModifier.padding(Modifier.Companion, Sizes.INSTANCE.getContentPadding_D9Ej5fM(), Sizes.INSTANCE.getContentPaddingTiny_D9Ej5fM(), Sizes.INSTANCE.getContentPadding_D9Ej5fM(), 0.0f, 8), restartGroup, (dirty & 112) | (AppColors.$stable << 3), 0);
        } else {
            restartGroup.skipToGroupEnd();
        }
        final ObserverHandle endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComponentsKt.MessageText$lambda$1(resId, colors, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    public static final void MessageText(final String text, final AppColors colors, Modifier composeModifier, Composer composer, final int i, final int i2) {
        int dirty;
        // Both getClass calls throw a NullPointerException on a null text or colors before any
        // composer work.
        text.getClass();
        colors.getClass();
        Composer restartGroup = (Composer) composer;
        restartGroup.startRestartGroup(-1120843256);
        if ((i & 6) == 0) {
            dirty = (restartGroup.changed(text) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= ((i & 64) == 0 ? restartGroup.changed(colors) : restartGroup.changedInstance(colors)) ? 32 : 16;
        }
        // Bit 4 of i2 means the modifier was omitted, so 384 marks it static and
        // Modifier.Companion is used below.
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= restartGroup.changed(composeModifier) ? 256 : 128;
        }
        // 146 is 128|16|2, meaning all three arguments are the same; 147 adds the force bit.
        if (restartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier composeModifier2 = (i2 & 4) != 0 ? Modifier.Companion : composeModifier;
            // (dirty & 14) passes the text's change state in slot 0. (dirty >> 3) & 112 moves the
            // modifier's bits from 128/256 down to 16/32, the second-argument slot of Text.
            TextDisplay.Text(text, composeModifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextDisplay.style(ColorKt.Color(colors.getSubdued()), 0L, null, null, 0L, 0, 0L, 16777214), restartGroup, (dirty & 14) | ((dirty >> 3) & 112), 0, 65532);
            // Keeps the resolved modifier so the restart callback reuses the default instead of
            // passing the omitted value again.
            composeModifier = composeModifier2;
        } else {
            restartGroup.skipToGroupEnd();
        }
        final ObserverHandle endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier composeModifier3 = composeModifier;
            endRestartGroup.callback = new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    Unit MessageText$lambda$0;
                    MessageText$lambda$0 = ComponentsKt.MessageText$lambda$0(text, colors, composeModifier3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return MessageText$lambda$0;
                }
            };
        }
    }

    /**
     * Restart entry for the text overload: i|1 forces re-execution and i2 keeps the
     * omitted-modifier flag.
     */
    private static final Unit MessageText$lambda$0(String str, AppColors appColors, Modifier composeModifier, int i, int i2, Composer composer, int i3) {
        MessageText(str, appColors, composeModifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the resource-id overload: it forces re-execution with the captured resId
     * and colors.
     */
    private static final Unit MessageText$lambda$1(int resId, AppColors appColors, int i, Composer composer, int i2) {
        MessageText(resId, appColors, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
