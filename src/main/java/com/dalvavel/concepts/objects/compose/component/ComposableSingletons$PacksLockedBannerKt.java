package com.dalvavel.concepts.objects.compose.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambda;
import unnamed.ComposeComposer;
import unnamed.ComposerImpl;

/**
 * Holds one composable lambda built once in the static block, so every composition reuses the same
 * instance.
 */
public final class ComposableSingletons$PacksLockedBannerKt {
    public static final ComposableSingletons$PacksLockedBannerKt INSTANCE = new ComposableSingletons$PacksLockedBannerKt();
    private static Function2<ComposeComposer, Integer, Unit> _lambda$_838497926;

    static {
        Function2<ComposeComposer, Integer, Unit> content =
                ComposableSingletons$PacksLockedBannerKt::lambda__838497926$lambda$0;
        // The key -838497926 identifies this lambda's group and has to stay the same for it to
        // keep its identity.
        _lambda$_838497926 = new ComposableLambda(-838497926, false, content);
    }

    private static final Unit lambda__838497926$lambda$0(ComposeComposer $composer, int $changed) {
        // 2 in the low bits means "same" with no force, which is the only case where this lambda
        // skips.
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute($changed & 1, shouldRun)) {
            // Passes 0 because the icon takes no parameters to report.
            PacksLockedBannerKt.PacksLockedBannerIcon(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<ComposeComposer, Integer, Unit> getLambda$_838497926$objects() {
        return _lambda$_838497926;
    }
}
