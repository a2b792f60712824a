/*
 * Holds up to three captured objects plus an index and a flag word, and on invoke casts them to
 * the parameter types of one of five composable calls chosen by kind. The composer argument is
 * always passed on as qv0. In kinds 1 to 4 the changed argument is unboxed as the change mask. In
 * kind 0 it is only checked, and the call gets d69.d(flags | 1) instead. Both constructors fill
 * the same fields and differ only in parameter order and in typing the third value as ck2.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.component.PackPurchaseCompletedBannerKt;
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted;
import com.dalvavel.concepts.objects.compose.screen.RetainedScreenKt;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectPackComponentsKt;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Two-argument lambda (composer, changed flags) that forwards the captured values to the
 * composable call picked by {@link #kind}.
 */
public final class ComposableLambda22 implements Function2 {

    /**
     * Chooses the call in invoke: 0 to 3 each have a case, and every other value falls through to
     * ListWithTabs.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;
    public final int flags;

    public ComposableLambda22(Object first, Object second, Object third, int index, int flags, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;

        this.index = index;
        this.flags = flags;
    }

    /**
     * Takes the index before the second object and requires a ck2 third value; the fields it fills
     * are the same ones the first constructor fills.
     */
    public ComposableLambda22(Object first, int index, Object second, ck2 third, int flags, int kind) {
        this.kind = kind;

        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // The stored flags go through d69.d with bit 0 set; for example, flags 4 becomes
                // d69.d(5).
                ma9.a(
                        this.first,
                        this.index,
                        (al3) this.second,
                        (yt0) this.third,
                        (qv0) composer,
                        d69.d(this.flags | 1)
                );

                // Unit is returned because the result of ma9.a is not used.
                return Unit.INSTANCE;
            case 1:
                return ObjectPackComponentsKt.SearchResultsShowMoreButton(
                        (AppColors) this.first,
                        (f74) this.second,
                        (Function0) this.third,
                        this.index,
                        this.flags,
                        (qv0) composer,
                        ((Integer) changed).intValue()
                );
            case 2:
                return PackPurchaseCompletedBannerKt
                        .PurchaseCompletedBanner(
                                (PurchaseCompleted) this.first,
                                (AppColors) this.second,
                                (f74) this.third,
                                this.index,
                                this.flags,
                                (qv0) composer,
                                ((Integer) changed).intValue()
                        );
            case 3:
                return RetainedScreenKt.RetainedScreen(
                    this.first,
                    (f74) this.second,
                    (Function4) this.third,
                    this.index,
                    this.flags,
                    (qv0) composer,
                    ((Integer) changed).intValue()
                );
            // Any kind outside 0 to 3 lands here; unlike the other branches, the index comes
            // second in this call.
            default:
                return StoreFrontKt.ListWithTabs(
                        (List) this.first,
                        this.index,
                        (AppColors) this.second,
                        (Function1) this.third,
                        this.flags,
                        (qv0) composer,
                        ((Integer) changed).intValue()
                );
        }
    }

}
