/*
 * Binds the dispatch function captured at construction into a no-argument action; each invoke
 * forwards it to FreeSamplesBannerKt.dispatchGoToSubscriptionStore and returns that method's
 * result.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click handler of the free-samples link: dispatches the go-to-subscription-store event. */
public final class FunctionLambda implements Function0 {
    public final Function1 dispatch;
    public final int kind;

    public FunctionLambda(Function1 dispatch, int kind) {
        this.dispatch = dispatch;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return FreeSamplesBannerKt.dispatchGoToSubscriptionStore(this.dispatch);
    }
}
