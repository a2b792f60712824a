/*
 * Renders a warning-toned banner reporting that there is no network connection, with the
 * menu_nowifi drawable as its icon and the no_network_connection string as its message.
 * NoNetworkBanner takes only colors and an optional modifier, checks both for changes, and passes
 * Banner two remembered slot lambdas whose bodies are the private icon and message functions. A
 * returned restart handle gets a block that re-enters NoNetworkBanner with the captured arguments.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ColorLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.NoNetworkBannerLambda;
import unnamed.ObserverHandle;
import unnamed.StringResources;

public final class NoNetworkBannerKt {
    /**
     * changed holds appColors in bits 1-3 and modifier in bits 4-6, with bit 0 as the force flag.
     * In mod, bit 2 (value 2) marks an omitted modifier.
     */
    public static final void NoNetworkBanner(AppColors appColors, Modifier modifier, Composer composer, int changed, int mod) {
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(874705768);
        // Collect which parameters changed so the group can be skipped when nothing did.
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? $composer.changed(appColors) : $composer.changedInstance(appColors)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((mod & 2) != 0) {
            // An omitted modifier gets 48, both state bits of its slot, so it counts as unchanged;
            // Modifier.Companion replaces it below.
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        // Mask 19 covers the force bit and the same bits of both slots. A masked value of 2|16 =
        // 18 means both arguments are unchanged and nothing forces execution, so the body is
        // skipped.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            modifier2 = (mod & 2) != 0 ? Modifier.Companion : modifier;
            // modifier sits in slot 1 here but in slot 2 of Banner, so ($dirty << 3) & 896 moves
            // bits 4-6 up to bits 7-9. For example, a changed modifier's 32 becomes 256. appColors
            // keeps bits 1-3 via & 14.
            BannerKt.Banner(appColors, BannerTone.Warning, modifier2, ComposableLambdaKt.rememberComposableLambda(1637184676, true, new ColorLambdaFactory(appColors, 1), $composer, 54), ComposableLambdaKt.rememberComposableLambda(1818917925, true, new ColorLambdaFactory(appColors, 2), $composer, 54), $composer, (($dirty << 3) & 896) | (AppColors.$stable | 27696 | ($dirty & 14)), 0);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved modifier is captured. Because the default bit is still set in mod, a
            // re-run swaps in Modifier.Companion again.
            endRestartGroup.updateBlock = new NoNetworkBannerLambda(appColors, modifier2, changed, mod, 1);
        }
    }

    /**
     * Icon slot: draws menu_nowifi from the common module's resources, and is skipped when called
     * with only the same bit and no force.
     */
    private static final Unit NoNetworkBanner$lambda$0(AppColors $appColors, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            BannerKt.BannerIcon(R.drawable.menu_nowifi, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit NoNetworkBanner$lambda$1(AppColors $appColors, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // appColors is BannerMessage's second parameter, which is why the stability flag is
            // shifted by 3.
            BannerKt.BannerMessage(StringResources.stringResource(R.string.no_network_connection, $composer2), $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit NoNetworkBanner$lambda$2(AppColors $appColors, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed2) {
        // Re-entry for the restart block, with bit 0 set so the body runs.
        NoNetworkBanner($appColors, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-throughs to the private bodies. noNetworkBannerUpdate takes changed first and
     * reorders it for the call.
     */
    public static Unit noNetworkBannerUpdate(int changed, AppColors appColors, Modifier modifier, int mod, Composer composer, int i) {
        return NoNetworkBanner$lambda$2(appColors, modifier, changed, mod, composer, i);
    }

    public static Unit noNetworkBannerIcon(AppColors appColors, Composer composer, int i) {
        return NoNetworkBanner$lambda$0(appColors, composer, i);
    }

    public static Unit noNetworkBannerMessage(AppColors appColors, Composer composer, int i) {
        return NoNetworkBanner$lambda$1(appColors, composer, i);
    }
}
