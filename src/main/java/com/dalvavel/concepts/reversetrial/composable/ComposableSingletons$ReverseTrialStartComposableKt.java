/*
 * Holds one shared composable lambda, created once when the class loads, whose body lays out a
 * single empty box of size 200 with the default alignment. The static invokeLambda forwards
 * straight to that body. The getter returns the same RestartableLambda instance to every caller,
 * so no new lambda is built per use.
 */
package com.dalvavel.concepts.reversetrial.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import unnamed.ComposerSetters;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.Sizes;
import androidx.compose.runtime.Composer;

public final class ComposableSingletons$ReverseTrialStartComposableKt {
    public static final ComposableSingletons$ReverseTrialStartComposableKt INSTANCE = new ComposableSingletons$ReverseTrialStartComposableKt();

    private static Function2<Composer, Integer, Unit> lambda$1768065314 = (Function2) ComposableLambdaKt.composableLambdaInstance(1768065314, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ReverseTrialStartComposableKt::invokeLambda);

    public static Unit invokeLambda(Composer composer, int changed) {
        return lambda_1768065314$lambda$0(composer, changed);
    }

    // Emits an empty box node of size 200, or skips when nothing changed.
    private static final Unit lambda_1768065314$lambda$0(Composer composer, int changed) {
        // Bit 0 of changed forces execution. active is false only when the low two bits equal
        // exactly 2 (bit 1 set, bit 0 clear), which lets shouldExecute skip the whole body.
        boolean active = (changed & 3) != 2;
        int forced = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(active, forced)) {
            Modifier modifier = Sizes.size(Modifier.Companion, 200.0F);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(impl, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            // When inserting, a fresh node is built from the factory. Otherwise the node already
            // at this position is reused and only updated by the setters below.
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // Each set call pairs a value with its setter, and the modifier is set last, after
            // APPLY_UPDATE.
            ComposerSetters.set(impl, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(impl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Closes the node opened by startReusableNode, on both the inserting and the reuse
            // path.
            impl.endNode();
        } else {
            // Nothing is emitted on this branch; the group is skipped as a whole.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1768065314$interstitial() {
        return lambda$1768065314;
    }
}
