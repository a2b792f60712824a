package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeComposer;
import unnamed.ComposeModifier;
import unnamed.ComposeUtils;
import unnamed.ComposableLambdaFactory;
import unnamed.ColorLambdaFactory;
import unnamed.ComposerImpl;
import unnamed.Modifier2;
import unnamed.NoNetworkBannerLambda;
import unnamed.ObserverHandle;
import unnamed.StringResources;

public final class NoNetworkBannerKt {
    /**
     * Warning banner with the no-wifi icon and a fixed message. Here modifier is the second
     * parameter, so its flags are bits 4-6, and bit 1 of mod marks it as omitted.
     */
    public static final void NoNetworkBanner(AppColors appColors, ComposeModifier modifier, ComposeComposer composer, int changed, int mod) {
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(874705768);
        // Collect which parameters changed so the group can be skipped when nothing did.
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? $composer.changed(appColors) : $composer.changedInstance(appColors)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((mod & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        ComposeModifier modifier2;
        // Two unchanged slots give 2|16 = 18, and the mask 19 adds the force bit.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            modifier2 = (mod & 2) != 0 ? Modifier2.companion : modifier;
            // modifier is slot 1 here but slot 2 of Banner, so its bits are shifted left by 3 into
            // 896. For example, unchanged 16 becomes 128.
            BannerKt.Banner(appColors, BannerTone.Warning, modifier2, ComposableLambdaFactory.create(1637184676, new ColorLambdaFactory(appColors, 1), $composer), ComposableLambdaFactory.create(1818917925, new ColorLambdaFactory(appColors, 2), $composer), $composer, (($dirty << 3) & 896) | (AppColors.$stable | 27696 | ($dirty & 14)), 0);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes the original changed and mod, so an omitted modifier still resolves
            // to the default on the next run.
            endRestartGroup.updateBlock = new NoNetworkBannerLambda(appColors, modifier2, changed, mod, 1);
        }
    }

    private static final Unit NoNetworkBanner$lambda$0(AppColors $appColors, ComposeComposer $composer, int $changed) {
        int $force = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($force, ($changed & 3) != 2)) {
            // $stable shifted by 3 targets BannerIcon's second parameter, appColors.
            BannerKt.BannerIcon(R.drawable.menu_nowifi, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit NoNetworkBanner$lambda$1(AppColors $appColors, ComposeComposer $composer, int $changed) {
        int $force = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($force, ($changed & 3) != 2)) {
            BannerKt.BannerMessage(StringResources.stringResource(R.string.no_network_connection, $composer2), $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit NoNetworkBanner$lambda$2(AppColors $appColors, ComposeModifier $modifier, int $changed, int $default, ComposeComposer $composer, int $changed2) {
        // The force bit is set so the restarted call runs even if nothing changed.
        NoNetworkBanner($appColors, $modifier, $composer, ComposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit noNetworkBannerUpdate(int changed, AppColors appColors, ComposeModifier modifier, int mod, ComposeComposer composer, int i) {
        return NoNetworkBanner$lambda$2(appColors, modifier, changed, mod, composer, i);
    }

    public static Unit noNetworkBannerIcon(AppColors appColors, ComposeComposer composer, int i) {
        return NoNetworkBanner$lambda$0(appColors, composer, i);
    }

    public static Unit noNetworkBannerMessage(AppColors appColors, ComposeComposer composer, int i) {
        return NoNetworkBanner$lambda$1(appColors, composer, i);
    }
}
