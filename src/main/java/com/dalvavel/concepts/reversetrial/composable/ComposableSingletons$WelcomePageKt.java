/*
 * Holds one shared composable lambda whose body emits nothing. It is built once when the class
 * loads, the getter returns it to every caller, and invokeLambda forwards to the body.
 */
package com.dalvavel.concepts.reversetrial.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

public final class ComposableSingletons$WelcomePageKt {
    public static final ComposableSingletons$WelcomePageKt INSTANCE = new ComposableSingletons$WelcomePageKt();

    private static Function2<Composer, Integer, Unit> _lambda$_1201453665 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1201453665, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$WelcomePageKt::invokeLambda);

    public static Unit invokeLambda(Composer composer, int changed) {
        return lambda__1201453665$lambda$0(composer, changed);
    }

    // Empty content; only skips the group when nothing changed.
    private static final Unit lambda__1201453665$lambda$0(Composer composer, int changed) {
        // Same test as the box body: active is false only when the low two bits of changed are
        // exactly 2, and bit 0 forces execution.
        boolean active = (changed & 3) != 2;
        int forced = changed & 1;
        Composer impl = composer;
        // When execution is due, the body returns Unit without emitting anything.
        if (!impl.shouldExecute(active, forced)) {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1201453665$interstitial() {
        return _lambda$_1201453665;
    }
}
