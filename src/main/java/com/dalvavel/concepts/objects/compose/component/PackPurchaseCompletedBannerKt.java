package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposableLambda22;
import unnamed.ComposeComposer;
import unnamed.ComposeLambda2;
import unnamed.ComposeModifier;
import unnamed.ComposeUtils;
import unnamed.ComposableLambdaFactory;
import unnamed.ColorLambdaFactory;
import unnamed.ComposerImpl;
import unnamed.ExhaustiveWhenKt;
import unnamed.Modifier2;
import unnamed.ObserverHandle;
import unnamed.StringResources;

public final class PackPurchaseCompletedBannerKt {
    /**
     * Confirmation banner whose message depends on whether a pack or a subscription was bought.
     */
    public static final void PackPurchaseCompletedBanner(PurchaseCompleted purchaseCompleted, AppColors appColors, ComposeModifier modifier, ComposeComposer composer, int changed, int defaults) {
        int mod;
        Intrinsics.checkNotNullParameter(purchaseCompleted, "purchaseCompleted");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-124903514);
        // Collect which parameters changed so the group can be skipped when nothing did.
        if ((changed & 6) == 0) {
            // The enum is compared as an int through its ordinal.
            mod = changed | ($composer.changedInt(purchaseCompleted.ordinal()) ? 4 : 2);
        } else {
            mod = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 6 (value 64) selects instance comparison for appColors instead of equality.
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
        // All three slots unchanged gives 2|16|128 = 146. The mask 147 also requires the force bit
        // to be clear.
        if ($composer.shouldExecute(mod & 1, (mod & 147) != 146)) {
            if ((defaults & 4) != 0) {
                // The parameter is reassigned in place, so the restart below captures the resolved
                // value. defaults is still passed along, so the next run resolves it the same way.
                modifier = Modifier2.companion;
            }
            // appColors is slot 1 here but slot 0 of Banner, so (mod >> 3) & 14 moves its bits
            // down; changed 32 becomes 4. modifier is slot 2 in both, so the mask 896 passes it
            // through as is.
            BannerKt.Banner(appColors, BannerTone.Confirmation, modifier, ComposableLambdaFactory.create(-341486110, new ColorLambdaFactory(appColors, 4), $composer), ComposableLambdaFactory.create(-331715549, new ComposeLambda2(19, purchaseCompleted, appColors), $composer), $composer, (mod & 896) | (AppColors.$stable | 27696 | ((mod >> 3) & 14)), 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposableLambda22(purchaseCompleted, appColors, modifier, changed, defaults, 2);
        }
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$0(AppColors $appColors, ComposeComposer $composer, int $changed) {
        int $force = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($force, ($changed & 3) != 2)) {
            BannerKt.BannerIcon(R.drawable.subscribe_now, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$1(PurchaseCompleted $purchaseCompleted, AppColors $appColors, ComposeComposer $composer, int $changed) {
        int messageResId;
        int $force = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($force, ($changed & 3) != 2)) {
            // Only Pack and Subscription have a message. Any other value goes to
            // noWhenBranchMatched.
            switch ($purchaseCompleted) {
                case Pack:
                    messageResId = R.string.objects_purchase_complete_banner;
                    break;
                case Subscription:
                    messageResId = R.string.objects_subscribed_banner;
                    break;
                default:
                    ExhaustiveWhenKt.noWhenBranchMatched();
                    return null;
            }
            String it = StringResources.stringResource(messageResId, $composer2);
            BannerKt.BannerMessage(it, $appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PackPurchaseCompletedBanner$lambda$2(PurchaseCompleted $purchaseCompleted, AppColors $appColors, ComposeModifier $modifier, int $changed, int $default, ComposeComposer $composer, int $changed2) {
        // The force bit is set so the restart runs this group.
        PackPurchaseCompletedBanner($purchaseCompleted, $appColors, $modifier, $composer, ComposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit packPurchaseCompletedBannerIcon(AppColors appColors, ComposeComposer composer, int i) {
        return PackPurchaseCompletedBanner$lambda$0(appColors, composer, i);
    }

    public static Unit packPurchaseCompletedBannerUpdate(PurchaseCompleted purchaseCompleted, AppColors appColors, ComposeModifier modifier, int i, int mod, ComposeComposer composer, int i2) {
        return PackPurchaseCompletedBanner$lambda$2(purchaseCompleted, appColors, modifier, i, mod, composer, i2);
    }

    public static Unit packPurchaseCompletedBannerMessage(PurchaseCompleted purchaseCompleted, AppColors appColors, ComposeComposer composer, int i) {
        return PackPurchaseCompletedBanner$lambda$1(purchaseCompleted, appColors, composer, i);
    }
}
