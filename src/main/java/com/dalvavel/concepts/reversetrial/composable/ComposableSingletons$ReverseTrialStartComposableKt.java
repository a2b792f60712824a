/*
 * Holds one shared composable lambda, created once when the class loads, whose body lays out a
 * single empty box of size 200 with the default alignment. The static invokeLambda forwards
 * straight to that body. The getter returns the same RestartableLambda instance to every caller,
 * so no new lambda is built per use.
 */
package com.dalvavel.concepts.reversetrial.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Alignments;
import unnamed.BoxMeasure;
import unnamed.ComposableBody;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeHelper;
import unnamed.ComposeNodeSetters;
import unnamed.LayoutPolicy;
import unnamed.LocalValues;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.RestartableLambda;
import unnamed.Sizes;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;

public final class ComposableSingletons$ReverseTrialStartComposableKt {
    public static final ComposableSingletons$ReverseTrialStartComposableKt INSTANCE = new ComposableSingletons$ReverseTrialStartComposableKt();

    private static Function2<UiComposer, Integer, Unit> lambda$1768065314 = new RestartableLambda(1768065314, false, new ComposableBody((byte) 5));

    public static Unit invokeLambda(UiComposer composer, int changed) {
        return lambda_1768065314$lambda$0(composer, changed);
    }

    // Emits an empty box node of size 200, or skips when nothing changed.
    private static final Unit lambda_1768065314$lambda$0(UiComposer composer, int changed) {
        // Bit 0 of changed forces execution. active is false only when the low two bits equal
        // exactly 2 (bit 1 set, bit 0 clear), which lets shouldExecute skip the whole body.
        boolean active = (changed & 3) != 2;
        int forced = changed & 1;
        UiComposerImpl impl = (UiComposerImpl) composer;
        if (impl.shouldExecute(forced, active)) {
            UiModifier modifier = Sizes.size(ModifierCompanion.EMPTY, 200.0F);
            LayoutPolicy policy = BoxMeasure.policyFor(Alignments.DEFAULT, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalValues locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            ComposeNodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            impl.startReusableNode();
            // When inserting, a fresh node is built from the factory. Otherwise the node already
            // at this position is reused and only updated by the setters below.
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // Each set call pairs a value with its setter, and the modifier is set last, after
            // APPLY_UPDATE.
            ComposeNodeHelper.set(impl, policy, ComposeNodeSetters.SET_MEASURE_POLICY);
            ComposeNodeHelper.set(impl, locals, ComposeNodeSetters.SET_LOCALS);
            ComposeNodeHelper.set(impl, hashCode, ComposeNodeSetters.SET_KEY_HASH);
            ComposeNodeHelper.apply(impl, ComposeNodeSetters.APPLY_UPDATE);
            ComposeNodeHelper.set(impl, materialized, ComposeNodeSetters.SET_MODIFIER);
            // Closes the node opened by startReusableNode, on both the inserting and the reuse
            // path.
            impl.end(true);
        } else {
            // Nothing is emitted on this branch; the group is skipped as a whole.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<UiComposer, Integer, Unit> getLambda$1768065314$interstitial() {
        return lambda$1768065314;
    }
}
