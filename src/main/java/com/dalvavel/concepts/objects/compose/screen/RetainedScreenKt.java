/*
 * A composable Box that keeps showing the last non-null value after its input turns null. While it
 * does, it lays a full-size layer over the content that takes pointer input, so the stale content
 * cannot be used. The value passes through rememberLastNonNull, and the content lambda always
 * receives the retained value. The blocker Box is added after the content, so it sits above it,
 * and the tag constant lets tests find it.
 */
package com.dalvavel.concepts.objects.compose.screen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Alignment;
import unnamed.ComposableLambda22;
import unnamed.ComposeCompanionHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class RetainedScreenKt {
    public static final String RETAINED_SCREEN_INPUT_BLOCKER_TAG = "RetainedScreenInputBlocker";

    /**
     * content gets the BoxScope and the retained value, which is null only while no non-null value
     * has yet been seen. Bit 2 of defaults means no modifier was supplied and Modifier.Companion
     * is used.
     */
    public static final <T> void RetainedScreen(T t, Modifier modifier, Function4<? super BoxScope, ? super T, ? super Composer, ? super Integer, Unit> function4, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier actualModifier;
        Composer composerStartRestartGroup = (Composer) composer;
        composerStartRestartGroup.startRestartGroup(-1553101735);
        // changed holds a 3-bit group per parameter, where 4 means changed and 2 unchanged. When
        // t's group is unknown, the composer compares t here: by equality, or by instance when bit
        // 8 is set.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(t) : composerStartRestartGroup.changedInstance(t)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier is marked unchanged (48) because it is replaced by
        // Modifier.Companion and so cannot differ.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            actualModifier = modifier;
        } else if ((changed & 48) == 0) {
            actualModifier = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(function4) ? 256 : 128;
        }
        // 147 keeps the unchanged markers of all three parameters plus force bit 1. The body is
        // skipped only on 146, meaning every parameter is unchanged and there is no force.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            int valueInstanceBit = dirty & 8;
            // Called on each run, even when t is null, so the remembered slot keeps its place in
            // the composition.
            Object objRememberLastNonNull = RememberLastNonNullKt.rememberLastNonNull(t, composerStartRestartGroup, dirty & 14);
            // The last value is still shown after the value became null, so input to it is blocked.
            boolean z = t == null && objRememberLastNonNull != null;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iHashCode = Long.hashCode(composerStartRestartGroup.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materialize(composerStartRestartGroup, actualModifier);
            Function0 constructor = ComposeCompanionHolder.CONSTRUCTOR;
            // Emits the Box node directly: it is created on first insertion and reused afterwards.
            // Its measure policy, locals, key hash and modifier are updated before the children
            // run.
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
            // The content call gets 6 for the scope slot, t's instance bit moved from 8 to 64 for
            // the value slot, and dirty's content-lambda bits unchanged.
            Integer contentChanged = (dirty & 896) | ((valueInstanceBit << 3) | 6);
            BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
            function4.invoke(scope, (T) objRememberLastNonNull, composerStartRestartGroup, contentChanged);
            if (z) {
                // Separate replace groups with their own keys keep the blocker's remembered
                // handler apart, so adding or dropping the blocker does not shift other slots.
                composerStartRestartGroup.startReplaceGroup(1717493434);
                Modifier modifierInvoke = TestTagKt.testTag(scope.matchParentSize(), RETAINED_SCREEN_INPUT_BLOCKER_TAG);
                Unit unit = Unit.INSTANCE;
                // The handler is a stateless singleton remembered once, and Unit as the
                // pointerInput key keeps the block from restarting on recomposition.
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = RetainedScreenInputBlockerHandler.INSTANCE;
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                // matchParentSize makes the blocker cover the content without changing the Box's
                // own measured size.
                BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(modifierInvoke, unit, (PointerInputEventHandler) objRememberedValue), composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(1716291471);
            }
            composerStartRestartGroup.endReplaceGroup();
            composerStartRestartGroup.endNode();
        } else {
            // A skipped run leaves the previous layout, including any blocker, in place.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        // When a restart scope is returned, its block gets the original arguments, flags and
        // defaults so this function can be re-run on its own.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableLambda22(t, actualModifier, function4, changed, defaults, 3);
        }
    }

    /**
     * Re-entry point that ORs in force bit 1 so the re-run is not skipped, and passes defaults as
     * given so a defaulted modifier stays defaulted.
     */
    private static final Unit RetainedScreen$lambda$1(Object t, Modifier modifier, Function4 function4, int changed, int defaults, Composer composer, int force) {
        RetainedScreen(t, modifier, function4, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the re-entry lambda; force is passed along but not used.
     */
    public static Unit retainedScreenRestart(Object t, Modifier modifier, Function4 function4, int changed, int defaults, Composer composer, int force) {
        return RetainedScreen$lambda$1(t, modifier, function4, changed, defaults, composer, force);
    }
}
