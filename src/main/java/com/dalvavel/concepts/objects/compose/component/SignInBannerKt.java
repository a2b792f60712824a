/*
 * Renders a warning-toned sign-in prompt: the caller's message text, with the
 * signin_banner_text_highlight string as its link portion and signIn as the tap action.
 * SignInBanner compares its four arguments and passes Banner an icon slot that calls
 * SignInBannerIcon and a message slot that calls BannerLinkMessage. SignInBannerIcon is
 * restartable and emits a Box layout node directly, stacking a person drawable tinted with the
 * foreground color under a highlight drawable tinted with the warning color. Both restartable
 * functions register restart blocks that re-invoke them with execution forced.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ColorLambdaFactory;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.ComposeCompanionHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.Composer;
import unnamed.ComposerSetters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import unnamed.IconComposable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import androidx.compose.ui.res.PainterResources_androidKt;
import unnamed.SignInIconLambda;
import unnamed.SignInMessageLambda;
import androidx.compose.foundation.layout.BoxKt;
import unnamed.StringResources;
import unnamed.ComposableLambda2;
import androidx.compose.ui.Alignment;

public final class SignInBannerKt {
    /**
     * Slots are messageText in bits 1-3, appColors in 4-6, modifier in 7-9 and signIn in 10-12,
     * with bit 0 as force. In defaults, bit 4 marks an omitted modifier.
     */
    public static final void SignInBanner(String messageText, AppColors appColors, Modifier modifier, Function0<Unit> signIn, Composer composer, int changed, int defaults) {
        int mod;
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(signIn, "signIn");
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(-1699393891);
        // Collect which parameters changed so the group can be skipped when nothing did.
        if ((changed & 6) == 0) {
            // messageText is compared with equals, so a new but equal string counts as unchanged.
            mod = ($composer.changed(messageText) ? 4 : 2) | changed;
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
            // signIn is compared by identity.
            mod |= $composer.changedInstance(signIn) ? 2048 : 1024;
        }
        Modifier modifier2;
        // Example: a masked value of 2|16|128|1024 = 1170 means every argument is unchanged. With
        // bit 0 clear, the body is skipped.
        if ($composer.shouldExecute((mod & 1171) != 1170, mod & 1)) {
            modifier2 = (defaults & 4) != 0 ? Modifier.Companion : modifier;
            // The message slot captures signIn directly, with no remembered wrapper. (mod >> 3) &
            // 14 moves appColors into Banner's first slot, and the modifier slot stays at 896.
            BannerKt.Banner(appColors, BannerTone.Warning, modifier2, ComposableLambdaKt.rememberComposableLambda(1140518881, true, new ColorLambdaFactory(appColors, 5), $composer, 54), ComposableLambdaKt.rememberComposableLambda(1309662656, true, new SignInMessageLambda(messageText, appColors, signIn, 12), $composer, 54), $composer, (mod & 896) | (AppColors.$stable | 27696 | ((mod >> 3) & 14)), 0);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the effective modifier so that a restart reuses it.
            endRestartGroup.updateBlock = new ComposableLambda2(messageText, appColors, modifier2, signIn, changed, defaults, 6);
        }
    }

    private static final Unit SignInBanner$lambda$0(AppColors $appColors, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // AppColors.$stable is not shifted because appColors is SignInBannerIcon's first
            // parameter.
            SignInBannerIcon($appColors, $composer2, AppColors.$stable);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SignInBanner$lambda$1(String $messageText, AppColors $appColors, Function0 $signIn, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // signIn is passed straight through as the link callback. The highlight string is
            // resolved on each execution of this slot.
            BannerKt.BannerLinkMessage($messageText, StringResources.stringResource(R.string.signin_banner_text_highlight, $composer2), $appColors, $signIn, $composer2, AppColors.$stable << 6);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SignInBanner$lambda$2(String $messageText, AppColors $appColors, Modifier $modifier, Function0 $signIn, int $changed, int $default, Composer $composer, int $changed2) {
        SignInBanner($messageText, $appColors, $modifier, $signIn, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * appColors occupies bits 1-3, and when bit 8 is set it is compared by identity. The body is
     * skipped when the low two bits are just the same bit (2).
     */
    private static final void SignInBannerIcon(AppColors appColors, Composer composer, int changed) {
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(-1555546386);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (((changed & 8) == 0 ? $composer.changed(appColors) : $composer.changedInstance(appColors)) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ($composer.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            // Box layout stacking the person icon and its highlight.
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, current composition locals and materialized modifier are read before
            // the node is opened so they can be written onto it.
            int compositeKeyHash = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize($composer, Modifier.Companion);
            ComposeCompanionHolder.Constructor.getClass();
            Function0 factory = ComposeUpdaters.SetConstructor;
            // On first insertion the factory creates the layout node; on later compositions the
            // existing node is reused. This must be paired with the endNode call below.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Writes the measure policy, composition locals, key hash and modifier onto the node.
            // The variable named density holds the whole CompositionLocalMap.
            ComposerSetters.set($composer, maybeCachedBoxMeasurePolicy, ComposeUpdaters.SetMeasurePolicy);
            ComposerSetters.set($composer, density, ComposeUpdaters.SetDensity);
            ComposerSetters.set($composer, compositeKeyHash, ComposeUpdaters.SetCompositeKeyHash);
            ComposerSetters.reconcile($composer, ComposeUpdaters.Reconcile);
            ComposerSetters.set($composer, materialized, ComposeUpdaters.SetModifier);
            // The person icon is emitted first and the highlight second, so in the Box the
            // highlight draws on top at the same top-start position.
            IconComposable.icon(PainterResources_androidKt.painterResource(com.dalvavel.concepts.objects.R.drawable.signin_banner_icon_person, $composer, 0), null, null, ColorKt.Color(appColors.getForeground()), $composer, 56, 4);
            IconComposable.icon(PainterResources_androidKt.painterResource(com.dalvavel.concepts.objects.R.drawable.signin_banner_icon_highlight, $composer, 0), null, null, ColorResources_androidKt.colorResource(R.color.warning, $composer, 0), $composer, 56, 4);
            // Closes the node opened by startReusableNode, leaving both icons as its children.
            $composer.endNode(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SignInIconLambda(appColors, changed, 3);
        }
    }

    private static final Unit SignInBannerIcon$lambda$1(AppColors $appColors, int $changed, Composer $composer, int it) {
        // Restart body: re-runs the icon with bit 0 set so it executes.
        SignInBannerIcon($appColors, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public pass-throughs to the private slot and restart bodies.
     */
    public static Unit signInBannerIconContent(AppColors appColors, Composer composer, int i) {
        return SignInBanner$lambda$0(appColors, composer, i);
    }

    public static Unit signInBannerMessage(String str, AppColors appColors, Function0 function0, Composer composer, int i) {
        return SignInBanner$lambda$1(str, appColors, function0, composer, i);
    }

    public static Unit signInBannerUpdate(String str, AppColors appColors, Modifier modifier, Function0 function0, int i, int mod, Composer composer, int i2) {
        return SignInBanner$lambda$2(str, appColors, modifier, function0, i, mod, composer, i2);
    }

    public static Unit signInBannerIconUpdate(AppColors appColors, int i, Composer composer, int i2) {
        return SignInBannerIcon$lambda$1(appColors, i, composer, i2);
    }
}
