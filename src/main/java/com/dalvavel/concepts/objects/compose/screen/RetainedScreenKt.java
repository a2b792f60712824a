package com.dalvavel.concepts.objects.compose.screen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import unnamed.AlignmentCompanion;
import unnamed.ComposableLambda22;
import unnamed.ComposeCompanionHolder;
import unnamed.ComposeComposer;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeConstructor;
import unnamed.ComposeUpdaters;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.CompositionDensity;
import unnamed.MeasurePolicy;
import unnamed.MessageFormatter;
import unnamed.ModifierCompanion;
import unnamed.PointerInputKt;
import unnamed.RestartScope;
import unnamed.SpacerComposable;
import unnamed.ViewportInfo;
import unnamed.ViewportScopeInstance;

public final class RetainedScreenKt {
    public static final String RETAINED_SCREEN_INPUT_BLOCKER_TAG = "RetainedScreenInputBlocker";

    /**
     * Keeps showing content for the last non-null t after t becomes null, and in that case lays a
     * tagged input blocker over it. When bit 2 of defaults is set, modifier falls back to the
     * empty modifier.
     */
    public static final <T> void RetainedScreen(T t, ComposeModifier modifier, Function4<? super ViewportInfo, ? super T, ? super ComposeComposer, ? super Integer, Unit> function4, ComposeComposer composer, int changed, int defaults) {
        int dirty;
        ComposeModifier actualModifier;
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(-1553101735);
        // Value 1 forces execution. t uses 2/4, with 8 asking for instance comparison. modifier
        // uses 16/32 and function4 uses 128/256. In each pair the higher bit means changed and the
        // lower means unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(t) : composerStartRestartGroup.changedInstance(t)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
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
        // 147 masks force plus the three "unchanged" bits. Only 146 (every argument unchanged,
        // force clear) lets the body skip.
        if (composerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            int valueInstanceBit = dirty & 8;
            // Called on every pass, null t included, so the remembered state keeps its slot in the
            // composition.
            Object objRememberLastNonNull = RememberLastNonNullKt.rememberLastNonNull(t, composerStartRestartGroup, dirty & 14);
            // The last value is still shown after the value became null, so input to it is blocked.
            boolean z = t == null && objRememberLastNonNull != null;
            MeasurePolicy measurePolicy = SpacerComposable.rememberMeasurePolicy(AlignmentCompanion.TOP_START, false);
            int iHashCode = Long.hashCode(composerStartRestartGroup.compoundKeyHash);
            CompositionDensity compositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ComposeModifier modifierE = ComposedModifier.materialize(composerStartRestartGroup, actualModifier);
            ComposeNodeConstructor constructor = ComposeCompanionHolder.CONSTRUCTOR;
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            ComposeUpdaters.set(composerStartRestartGroup, measurePolicy, ComposeCompanionHolder.SET_MEASURE_POLICY);
            ComposeUpdaters.set(composerStartRestartGroup, compositionLocalMap, ComposeCompanionHolder.SET_COMPOSITION_LOCALS);
            ComposeUpdaters.set(composerStartRestartGroup, iHashCode, ComposeCompanionHolder.SET_COMPOSITE_KEY_HASH);
            ComposeUpdaters.apply(composerStartRestartGroup, ComposeCompanionHolder.ON_ATTACH);
            ComposeUpdaters.set(composerStartRestartGroup, modifierE, ComposeCompanionHolder.SET_MODIFIER);
            // t's instance-comparison bit moves up one slot, because the content receives the
            // value as its second argument.
            Integer contentChanged = (dirty & 896) | ((valueInstanceBit << 3) | 6);
            ViewportScopeInstance scope = ViewportScopeInstance.INSTANCE;
            // The content always gets the retained value, never the null t, so it keeps drawing
            // the last screen.
            function4.invoke(scope, (T) objRememberLastNonNull, composerStartRestartGroup, contentChanged);
            // The two branches use different group keys, so the blocker's remembered handler is
            // kept apart from the empty branch as the blocker comes and goes.
            if (z) {
                composerStartRestartGroup.startReplaceGroup(1717493434);
                ComposeModifier modifierInvoke = MessageFormatter.testTag(scope.matchParentSize(), RETAINED_SCREEN_INPUT_BLOCKER_TAG);
                Unit unit = Unit.INSTANCE;
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                // The handler is remembered once. Keyed on Unit, pointer input is not restarted
                // while the blocker stays.
                if (objRememberedValue == ComposerEmptyHolder.EMPTY) {
                    objRememberedValue = RetainedScreenKt$RetainedScreen$1$1$1.INSTANCE;
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                // The box fills the parent and is emitted after the content, so it sits on top of
                // it.
                SpacerComposable.emitBox(PointerInputKt.pointerInput(modifierInvoke, unit, (PointerInputEventHandler) objRememberedValue), composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(1716291471);
            }
            // Closes the replace group first, then the layout node opened by startReusableNode.
            composerStartRestartGroup.end(false);
            composerStartRestartGroup.end(true);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // A restart re-runs with the caller's original changed and defaults, not with dirty.
            endRestartGroup.block = new ComposableLambda22(t, actualModifier, function4, changed, defaults, 3);
        }
    }

    private static final Unit RetainedScreen$lambda$1(Object t, ComposeModifier modifier, Function4 function4, int changed, int defaults, ComposeComposer composer, int force) {
        // Adds the force bit so the restarted call never skips.
        RetainedScreen(t, modifier, function4, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit retainedScreenRestart(Object t, ComposeModifier modifier, Function4 function4, int changed, int defaults, ComposeComposer composer, int force) {
        return RetainedScreen$lambda$1(t, modifier, function4, changed, defaults, composer, force);
    }
}
