/*
 * A Function0 that dispatches on kind to one of two invoke$lambda$0 helpers, passing target cast
 * to the type that helper expects.
 */
package com.dalvavel.concepts.reversetrial.composable;

import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class ReverseTrialLambda implements Function0 {
    public final byte kind;
    public final Object target;

    public ReverseTrialLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a ScopeState target. Every other kind value needs a
        // ReverseTrialStartViewModel.State, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ReverseTrialStartComposableKt$ReverseTrialStartComposable$1$1.invoke$lambda$0((PagerState) this.target);
            default:
                return ReverseTrialStartComposableKt$ReverseTrialStartComposable$2$1.invoke$lambda$0((ReverseTrialStartViewModel.State) this.target);
        }
    }
}
