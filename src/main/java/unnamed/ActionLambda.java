/*
 * A no-argument function that, on each invoke, passes its captured dispatch function to
 * PacksLockedBannerKt.packsLockedGoToSubscriptionClick and returns that call's result.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.PacksLockedBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click handler of the packs-locked link: dispatches the go-to-subscription event. */
public final class ActionLambda implements Function0 {
    /**
     * Captured once and handed unchanged to the banner helper on every invoke.
     */
    public final Function1 dispatch;
    public final int kind;

    public ActionLambda(Function1 dispatch, int kind) {
        this.dispatch = dispatch;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return PacksLockedBannerKt.packsLockedGoToSubscriptionClick(this.dispatch);
    }
}
