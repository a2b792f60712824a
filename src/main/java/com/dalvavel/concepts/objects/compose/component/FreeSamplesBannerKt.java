/*
 * Renders a warning-toned banner that tells the user how many free samples they have used out of
 * the total, with a link whose tap callback is built from dispatch. FreeSamplesBanner compares its
 * four arguments with the previous composition and then hands Banner two slots, an icon and a
 * message, each wrapped in rememberComposableLambda. The icon slot draws the subscribe_now
 * drawable. The message slot formats the counts together with the link text, which the outer
 * function resolves once and the slot captures. When a restart handle is returned, it re-invokes
 * FreeSamplesBanner with the same captured arguments.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.UIEvent;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposableLambda2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ColorLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.FunctionLambda;
import unnamed.FreeSamplesMessageLambda;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import unnamed.StringResources;

public final class FreeSamplesBannerKt {
    /**
     * changed carries caller-supplied state in three-bit slots: appColors in bits 1-3,
     * freeSamplesState in 4-6, modifier in 7-9 and dispatch in 10-12, with bit 0 as a force flag.
     * In defaults, bit 4 means modifier was omitted.
     */
    public static final void FreeSamplesBanner(AppColors appColors, FreeSamplesState freeSamplesState, Modifier modifier, Function1<? super UIEvent, Unit> dispatch, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(freeSamplesState, "freeSamplesState");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(272643027);
        // Collect which parameters changed so the group can be skipped when nothing did.
        int $dirty;
        if ((changed & 6) == 0) {
            // The comparison runs only when the caller has not already settled this slot. When bit
            // 8 is set, appColors is compared by identity (changedInstance) instead of equality. 4
            // records a different value and 2 the same value.
            $dirty = (((changed & 8) == 0 ? $composer.changed(appColors) : $composer.changedInstance(appColors)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.changed(freeSamplesState) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            // An omitted modifier sets both state bits of its slot (384 = 256|128), so it never
            // counts as changed; Modifier.Companion replaces it below.
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // dispatch is compared by identity, so a new lambda instance passed on each
            // composition always reports a change.
            $dirty |= $composer.changedInstance(dispatch) ? 2048 : 1024;
        }
        Modifier mod;
        // Example: if every argument reports the same value, the masked bits are 2|16|128|1024 =
        // 1170 and the test fails. Unless bit 0 forces execution, the body is then skipped.
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            mod = (defaults & 4) != 0 ? Modifier.Companion : modifier;
            // The link text is resolved here and captured by the message slot. The same string is
            // inserted into the message and also passed separately to BannerLinkMessage.
            String freeSamplesLink = StringResources.stringResource(R.string.objects_free_samples_link, $composer);
            // Banner's flags are rebuilt for its own parameter order. The appColors slot (bits
            // 1-3) and the modifier slot (bits 7-9) already line up with Banner's, so they are
            // copied as they are. AppColors.$stable adds appColors' stability flag. 27696 sets
            // both state bits in the tone, icon and message slots (48, 3072, 24576), the same
            // pattern 384 gives an omitted modifier.
            BannerKt.Banner(appColors, BannerTone.Warning, mod, ComposableLambdaKt.rememberComposableLambda(-267613417, true, new ColorLambdaFactory(appColors, 0), $composer, 54), ComposableLambdaKt.rememberComposableLambda(-1129917578, true, new FreeSamplesMessageLambda(freeSamplesState, freeSamplesLink, appColors, dispatch, 1), $composer, 54), $composer, AppColors.$stable | 27696 | ($dirty & 14) | ($dirty & 896), 0);
        } else {
            // When skipped, the previous output stays and the caller's modifier is what the
            // restart block captures.
            $composer.skipToGroupEnd();
            mod = modifier;
        }
        ObserverHandle endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-enters FreeSamplesBanner with the captured arguments and the
            // original changed and defaults values.
            endRestartGroup.updateBlock = new ComposableLambda2(appColors, freeSamplesState, mod, dispatch, changed, defaults);
        }
    }

    /**
     * Icon slot content, drawing subscribe_now. It is skipped when called with only the same bit
     * (2) and no force bit. AppColors.$stable << 3 places the stability flag in BannerIcon's
     * second slot, where appColors sits.
     */
    private static final Unit FreeSamplesBanner$lambda$0(AppColors appColors, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            BannerKt.BannerIcon(R.drawable.subscribe_now, appColors, $composer2, AppColors.$stable << 3);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit FreeSamplesBanner$lambda$1(FreeSamplesState $freeSamplesState, String messageLink, AppColors $appColors, Function1 $dispatch, Composer $composer, int $changed) {
        int $force = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(($changed & 3) != 2, $force)) {
            // The format arguments are used, total and link text, in that order, so the string
            // resource's placeholders must follow the same order.
            String str = StringResources.stringResourceWithArgs(R.string.objects_free_samples_message, new Object[]{$freeSamplesState.getUsed(), $freeSamplesState.getTotal(), messageLink}, $composer2);
            // The click callback is remembered. On first composition rememberedValue returns the
            // Empty sentinel, so a callback is created and stored. Afterwards it is rebuilt only
            // when dispatch differs, so BannerLinkMessage keeps getting the same instance.
            boolean invalidate = $composer2.changed($dispatch);
            Object remembered = $composer2.rememberedValue();
            if (invalidate || remembered == Composer.Companion.getEmpty()) {
                remembered = new FunctionLambda($dispatch, 10);
                $composer2.updateRememberedValue(remembered);
            }
            // << 6 puts appColors' stability flag in the third slot, matching BannerLinkMessage's
            // parameter order.
            BannerKt.BannerLinkMessage(str, messageLink, $appColors, (Function0) remembered, $composer2, AppColors.$stable << 6);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends GoToSubscriptionMiniStore to dispatch. It is reachable from outside through
     * dispatchGoToSubscriptionStore.
     */
    private static final Unit FreeSamplesBanner$lambda$1$0$0(Function1 $dispatch) {
        $dispatch.invoke(UIEvent.GoToSubscriptionMiniStore.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit FreeSamplesBanner$lambda$2(AppColors $appColors, FreeSamplesState $freeSamplesState, Modifier $modifier, Function1 $dispatch, int $changed, int $default, Composer $composer, int $changed2) {
        // Bit 0 is set in the caller's flags so the restarted body executes rather than skipping.
        FreeSamplesBanner($appColors, $freeSamplesState, $modifier, $dispatch, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-throughs give code outside this class access to the private slot and restart
     * bodies.
     */
    public static Unit dispatchGoToSubscriptionStore(Function1 function1) {
        return FreeSamplesBanner$lambda$1$0$0(function1);
    }

    public static Unit freeSamplesBannerIcon(AppColors appColors, Composer composer, int i) {
        return FreeSamplesBanner$lambda$0(appColors, composer, i);
    }

    public static Unit freeSamplesBannerMessage(FreeSamplesState freeSamplesState, String str, AppColors appColors, Function1 function1, Composer composer, int i) {
        return FreeSamplesBanner$lambda$1(freeSamplesState, str, appColors, function1, composer, i);
    }

    public static Unit freeSamplesBannerUpdate(AppColors appColors, FreeSamplesState freeSamplesState, Modifier modifier, Function1 function1, int i, int mod2, Composer composer, int i2) {
        return FreeSamplesBanner$lambda$2(appColors, freeSamplesState, modifier, function1, i, mod2, composer, i2);
    }
}
