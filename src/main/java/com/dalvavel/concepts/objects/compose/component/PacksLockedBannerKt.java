/*
 * Renders a warning-toned banner about locked packs, built from a caller-supplied message resource
 * whose placeholder receives a link text, plus a tap callback built from dispatch.
 * PacksLockedBanner compares its four arguments, resolves objects_my_packs_locked_link once, and
 * passes it to a remembered message lambda. The icon slot comes from a shared lambda held in
 * ComposableSingletons$PacksLockedBannerKt. PacksLockedBannerIcon is a restartable composable of
 * its own that draws the object_locked drawable tinted with the common warning color. Each
 * restartable function registers a block that re-invokes it with execution forced.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.UIEvent;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.IconComposable;
import unnamed.ActionLambda;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import unnamed.PackLockedLinkLambda;
import androidx.compose.ui.res.PainterResources_androidKt;
import unnamed.PreviewWrapper;
import unnamed.StringResources;

public final class PacksLockedBannerKt {
    /**
     * messageStringResId must name a format string that takes one argument, the link text. Slots
     * are the resource id in bits 1-3, appColors in 4-6, modifier in 7-9 and dispatch in 10-12. In
     * defaults, bit 4 marks an omitted modifier.
     */
    public static final void PacksLockedBanner(int messageStringResId, AppColors appColors, Modifier modifier, Function1<? super UIEvent, Unit> dispatch, Composer composer, int changed, int defaults) {
        int mod;
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(1239572286);
        // Collect which parameters changed so the group can be skipped when nothing did.
        if ((changed & 6) == 0) {
            // The id is a plain int and is compared by value.
            mod = changed | ($composer.changed(messageStringResId) ? 4 : 2);
        } else {
            mod = changed;
        }
        if ((changed & 48) == 0) {
            if ((changed & 64) == 0) {
                mod |= $composer.changed(appColors) ? 32 : 16;
            } else {
                mod |= $composer.changedInstance(appColors) ? 32 : 16;
            }
        }
        if ((defaults & 4) != 0) {
            mod |= 384;
        } else if ((changed & 384) == 0) {
            mod |= $composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // dispatch is compared by identity, so a new lambda instance on each composition
            // always reports a change.
            mod |= $composer.changedInstance(dispatch) ? 2048 : 1024;
        }
        // Example: id same (2), colors same (16), modifier defaulted (384, whose 128 bit is in the
        // mask) and dispatch same (1024) give a masked value of 1170. That means no change, so the
        // body is skipped unless bit 0 is set.
        if ($composer.shouldExecute((mod & 1171) != 1170, mod & 1)) {
            if ((defaults & 4) != 0) {
                modifier = Modifier.Companion;
            }
            Modifier modifier2 = modifier;
            String linkText = StringResources.stringResource(R.string.objects_my_packs_locked_link, $composer);
            // (mod >> 3) & 14 moves appColors into Banner's first slot, while the modifier stays
            // at bits 7-9. 27696 marks the tone and both slots as unchanged.
            BannerKt.Banner(appColors, BannerTone.Warning, modifier2, ComposableSingletons$PacksLockedBannerKt.INSTANCE.getLambda$_838497926$objects(), ComposableLambdaKt.rememberComposableLambda(-115207493, true, new PackLockedLinkLambda(messageStringResId, linkText, appColors, dispatch), $composer, 54), $composer, AppColors.$stable | 27696 | ((mod >> 3) & 14) | (mod & 896), 0);
            modifier = modifier2;
        } else {
            $composer.skipToGroupEnd();
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the effective modifier: Modifier.Companion when the default was used,
            // otherwise the argument.
            Modifier restartModifier = modifier;
            endRestartGroup.updateBlock = (Function2<Composer, Integer, Unit>) (restartComposer, force) -> PacksLockedBanner$lambda$1(messageStringResId, appColors, restartModifier, dispatch, changed, defaults, restartComposer, force);
        }
    }

    private static final Unit PacksLockedBanner$lambda$0(int $messageStringResId, String linkText, AppColors $appColors, Function1 $dispatch, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // The link text fills the resource's single format argument, and BannerLinkMessage
            // also receives the same text separately.
            String message = StringResources.stringResourceWithArgs($messageStringResId, new Object[]{linkText}, $composer2);
            // The click callback is remembered until dispatch changes. On first composition
            // rememberedValue returns the Empty sentinel, which forces creation.
            boolean invalidate = $composer2.changed($dispatch);
            Object remembered = $composer2.rememberedValue();
            if (invalidate || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionLambda($dispatch, 19);
                $composer2.updateRememberedValue(remembered);
            }
            BannerKt.BannerLinkMessage(message, linkText, $appColors, (Function0) remembered, $composer2, AppColors.$stable << 6);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PacksLockedBanner$lambda$0$0$0(Function1 $dispatch) {
        // Turns the link tap into the subscription mini-store event. It is exposed as
        // packsLockedGoToSubscriptionClick.
        $dispatch.invoke(UIEvent.GoToSubscriptionMiniStore.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit PacksLockedBanner$lambda$1(int $messageStringResId, AppColors $appColors, Modifier $modifier, Function1 $dispatch, int $changed, int $default, Composer $composer, int $changed2) {
        // Bit 0 is set so the restarted banner executes rather than skipping.
        PacksLockedBanner($messageStringResId, $appColors, $modifier, $dispatch, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    static final void PacksLockedBannerIcon(Composer $composer, int $changed) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(1222666259);
        // With no parameters, $changed != 0 serves as the change test, so only a zero value allows
        // skipping.
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            // The tint comes from the common module's warning color, matching the Warning tone the
            // banner is drawn with.
            IconComposable.icon(PainterResources_androidKt.painterResource(R.drawable.object_locked, $composer2, 0), null, null, ColorResources_androidKt.colorResource(com.dalvavel.concepts.common.R.color.warning, $composer2, 0), $composer2, 56, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        ObserverHandle endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PreviewWrapper($changed, 19);
        }
    }

    private static final Unit PacksLockedBannerIcon$lambda$0(int $changed, Composer $composer, int it) {
        // Restart body: re-runs the icon with bit 0 set so it executes.
        PacksLockedBannerIcon($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public pass-throughs to the private restart, click and message bodies.
     */
    public static Unit packsLockedBannerIconUpdate(int i, Composer composer, int i2) {
        return PacksLockedBannerIcon$lambda$0(i, composer, i2);
    }

    public static Unit packsLockedGoToSubscriptionClick(Function1 function1) {
        return PacksLockedBanner$lambda$0$0$0(function1);
    }

    public static Unit packsLockedBannerMessage(int i, String str, AppColors appColors, Function1 function1, Composer composer, int i2) {
        return PacksLockedBanner$lambda$0(i, str, appColors, function1, composer, i2);
    }
}
