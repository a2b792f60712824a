/*
 * Holds one shared composable lambda that draws the packs-locked banner icon. It is created once
 * in the static initializer and wrapped in a ComposableLambda with key -838497926, and the getter
 * hands out that stored instance to every caller. The lambda skips drawing when its $changed bits
 * report nothing to do.
 */
package com.dalvavel.concepts.objects.compose.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ComposableSingletons$PacksLockedBannerKt {
    public static final ComposableSingletons$PacksLockedBannerKt INSTANCE = new ComposableSingletons$PacksLockedBannerKt();
    private static Function2<Composer, Integer, Unit> _lambda$_838497926;

    static {
        Function2<Composer, Integer, Unit> content =
                ComposableSingletons$PacksLockedBannerKt::lambda__838497926$lambda$0;
        _lambda$_838497926 = new ComposableLambda(-838497926, false, content);
    }

    private static final Unit lambda__838497926$lambda$0(Composer $composer, int $changed) {
        // ($changed & 3) equals 2 only when the caller reports no change and bit 0 is clear; in
        // every other case the icon is drawn again.
        boolean shouldRun = ($changed & 3) != 2;
        Composer composer = (Composer) $composer;
        if (composer.shouldExecute(shouldRun, $changed & 1)) {
            PacksLockedBannerKt.PacksLockedBannerIcon(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_838497926$objects() {
        return _lambda$_838497926;
    }
}
