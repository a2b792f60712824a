/*
 * A composable Column showing the subscription title and then its message, both from string
 * resources, with colours taken from the given AppColors. It first works out from the changed and
 * defaults flags whether it may skip. If not, it emits the column node directly and then its two
 * Text children, and it registers a restart block holding its arguments so it can be recomposed
 * alone.
 */
package com.dalvavel.concepts.objects.compose.screen.buy;

import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ComposeCompanionHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import unnamed.PaddingModifier;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.StringResources;
import unnamed.SubscriptionHeadingBlock;
import unnamed.TextDisplay;
import androidx.compose.ui.text.TextStyle;

public final class SubscriptionHeadingKt {
    /**
     * The only inputs are appColors and an optional modifier; bit 2 of defaults marks the modifier
     * as not supplied.
     */
    public static final void SubscriptionHeading(final AppColors appColors, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier actualModifier;
        Composer composerStartRestartGroup = (Composer) composer;
        composerStartRestartGroup.startRestartGroup(-1757752287);
        // appColors is compared by equality unless bit 8 of changed asks for an instance check;
        // the result sets 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerStartRestartGroup.changed(appColors) : composerStartRestartGroup.changedInstance(appColors)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        // A defaulted modifier is marked unchanged (48) since it is swapped for Modifier.Companion
        // and cannot differ between runs.
        if (modifierDefault != 0) {
            dirty |= 48;
            actualModifier = modifier;
        } else if ((changed & 48) == 0) {
            actualModifier = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // 19 keeps force bit 1 and both unchanged markers. For example, dirty 18 (both unchanged)
        // skips, while 20 (appColors changed) gives 16 and runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            // Top arrangement stacks the title above the message, and start alignment keeps both
            // at the leading edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int iHashCode = Long.hashCode(composerStartRestartGroup.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materialize(composerStartRestartGroup, actualModifier);
            Function0 constructor = ComposeCompanionHolder.CONSTRUCTOR;
            // The node is created on first insertion and reused afterwards. The updaters below set
            // its policy, locals, key hash and modifier before the texts are emitted, and endNode
            // closes it.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            ComposeUpdaters.set(composerStartRestartGroup, measurePolicy, ComposeCompanionHolder.SET_MEASURE_POLICY);
            ComposeUpdaters.set(composerStartRestartGroup, compositionLocalMap, ComposeCompanionHolder.SET_COMPOSITION_LOCALS);
            ComposeUpdaters.set(composerStartRestartGroup, iHashCode, ComposeCompanionHolder.SET_COMPOSITE_KEY_HASH);
            ComposeUpdaters.apply(composerStartRestartGroup, ComposeCompanionHolder.ON_ATTACH);
            ComposeUpdaters.set(composerStartRestartGroup, modifierE, ComposeCompanionHolder.SET_MODIFIER);
            Sizes sizes = Sizes.INSTANCE;
            // Each text gets its own contentPaddingSmall padding, built on a fresh
            // Modifier.Companion, so the caller's modifier, already applied to the column, is not
            // repeated.
            Modifier modifierK = PaddingModifier.padding(companion, 0.0f, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0f, 0.0f, 13);
            String strC = StringResources.stringResource(R.string.objects_buy_subscription_title, composerStartRestartGroup);
            // Title style is 24 sp at weight 700 in the foreground colour.
            long jF = androidx.compose.ui.unit.TextUnitKt.getSp(24);
            FontWeight fontWeight = new FontWeight(700);
            long jB = ColorKt.Color(appColors.getForeground());
            // Only colour, size and weight are supplied; the other style arguments are left at
            // zero or null.
            TextStyle textStyle = TextDisplay.style(jB, jF, fontWeight, null, 0L, 0, 0L, 16777208);
            TextDisplay.Text(strC, modifierK, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerStartRestartGroup, 0, 0, 65532);
            Modifier modifierK2 = PaddingModifier.padding(companion, 0.0f, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0f, 0.0f, 13);
            String strC2 = StringResources.stringResource(R.string.objects_buy_subscription_message, composerStartRestartGroup);
            // Message style is 14 sp at weight 400 in the subdued colour.
            long jF2 = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            FontWeight fontWeight2 = new FontWeight(400);
            long jB2 = ColorKt.Color(appColors.getSubdued());
            TextStyle textStyle2 = TextDisplay.style(jB2, jF2, fontWeight2, null, 0L, 0, 0L, 16777208);
            TextDisplay.Text(strC2, modifierK2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composerStartRestartGroup, 0, 0, 65532);
            // Closes the column node opened by startReusableNode; the two calls must stay paired.
            composerStartRestartGroup.endNode();
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        // The block gets appColors, the effective modifier and the original flags, so the heading
        // can be recomposed by itself.
        if (endRestartGroup != null) {
            endRestartGroup.block = new SubscriptionHeadingBlock(appColors, actualModifier, changed, defaults, 2);
        }
    }

    /**
     * Re-entry that sets force bit 1 through updateChangedFlags so the re-run is not skipped, and
     * keeps defaults as given.
     */
    private static final Unit SubscriptionHeading$lambda$1(AppColors appColors, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        SubscriptionHeading(appColors, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Takes changed first, unlike SubscriptionHeading, so callers must pass it before appColors;
     * force is passed along but not used.
     */
    public static Unit subscriptionHeadingRestart(int changed, AppColors appColors, Modifier modifier, int defaults, Composer composer, int force) {
        return SubscriptionHeading$lambda$1(appColors, modifier, changed, defaults, composer, force);
    }
}
