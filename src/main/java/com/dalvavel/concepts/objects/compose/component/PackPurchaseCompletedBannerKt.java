/*
 * Renders a confirmation-toned banner after a purchase, choosing its message from the
 * PurchaseCompleted value: one text for a pack, another for a subscription.
 * PackPurchaseCompletedBanner compares the enum, the colors and the optional modifier with the
 * previous composition. It then gives Banner a subscribe_now icon slot and a message slot that
 * captures the enum. The message slot picks the string resource, and any value other than the two
 * handled ones throws NoWhenBranchMatchedException. A returned restart handle re-runs the banner
 * with the captured arguments.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposableLambda22;
import androidx.compose.runtime.Composer;
import unnamed.ComposeLambda2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ColorLambdaFactory;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import unnamed.StringResources;

public final class PackPurchaseCompletedBannerKt {
    /**
     * changed holds purchaseCompleted in bits 1-3, appColors in 4-6 and modifier in 7-9, with bit
     * 0 as the force flag. In defaults, bit 4 marks an omitted modifier.
     */
    public static final void PackPurchaseCompletedBanner(PurchaseCompleted purchaseCompleted, AppColors appColors, Modifier modifier, Composer composer, int changed, int defaults) {
        int mod;
        Intrinsics.checkNotNullParameter(purchaseCompleted, "purchaseCompleted");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(-124903514);
        // Collect which parameters changed so the group can be skipped when nothing did.
        if ((changed & 6) == 0) {
            // The enum is compared through its ordinal, an int, so only a different ordinal counts
            // as a change.
            mod = changed | ($composer.changed(purchaseCompleted.ordinal()) ? 4 : 2);
        } else {
            mod = changed;
        }
        if ((changed & 48) == 0) {
            // When bit 64 is set, appColors is compared by identity instead of equality.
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
        // 147 masks bit 0 and the same bits 2, 16 and 128. A masked value of 146 means all three
        // arguments are unchanged and nothing forces execution, so the body is skipped.
        if ($composer.shouldExecute((mod & 147) != 146, mod & 1)) {
            if ((defaults & 4) != 0) {
                // The parameter itself is overwritten, so the restart block captures
                // Modifier.Companion when the default was used.
                modifier = Modifier.Companion;
            }
            // Banner takes appColors first, so (mod >> 3) & 14 moves appColors' slot from bits 4-6
            // down to bits 1-3; for example, 32 becomes 4. The modifier slot already matches
            // Banner's at 896. 27696 marks the tone and both slot lambdas as unchanged.
            BannerKt.Banner(appColors, BannerTone.Confirmation, modifier, ComposableLambdaKt.rememberComposableLambda(-341486110, true, new ColorLambdaFactory(appColors, 4), $composer, 54), ComposableLambdaKt.rememberComposableLambda(-331715549, true, new ComposeLambda2(19, purchaseCompleted, appColors), $composer, 54), $composer, (mod & 896) | (AppColors.$stable | 27696 | ((mod >> 3) & 14)), 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs the banner on recomposition with the captured arguments and the caller's
            // original flags.
            endRestartGroup.updateBlock = new ComposableLambda22(purchaseCompleted, appColors, modifier, changed, defaults, 2);
        }
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$0(AppColors $appColors, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            BannerKt.BannerIcon(R.drawable.subscribe_now, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$1(PurchaseCompleted $purchaseCompleted, AppColors $appColors, Composer $composer, int $changed) {
        int messageResId;
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // Picks the message resource from the purchase kind. The default branch throws for any
            // other value.
            switch ($purchaseCompleted) {
                case Pack:
                    messageResId = R.string.objects_purchase_complete_banner;
                    break;
                case Subscription:
                    messageResId = R.string.objects_subscribed_banner;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String it = StringResources.stringResource(messageResId, $composer2);
            // appColors is BannerMessage's second parameter, hence the stability flag shifted by
            // 3.
            BannerKt.BannerMessage(it, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$2(PurchaseCompleted $purchaseCompleted, AppColors $appColors, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed2) {
        // Bit 0 is set so the restarted body executes.
        PackPurchaseCompletedBanner($purchaseCompleted, $appColors, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-throughs to the private icon, restart and message bodies.
     */
    public static Unit packPurchaseCompletedBannerIcon(AppColors appColors, Composer composer, int i) {
        return PackPurchaseCompletedBanner$lambda$0(appColors, composer, i);
    }

    public static Unit packPurchaseCompletedBannerUpdate(PurchaseCompleted purchaseCompleted, AppColors appColors, Modifier modifier, int i, int mod, Composer composer, int i2) {
        return PackPurchaseCompletedBanner$lambda$2(purchaseCompleted, appColors, modifier, i, mod, composer, i2);
    }

    public static Unit packPurchaseCompletedBannerMessage(PurchaseCompleted purchaseCompleted, AppColors appColors, Composer composer, int i) {
        return PackPurchaseCompletedBanner$lambda$1(purchaseCompleted, appColors, composer, i);
    }
}
