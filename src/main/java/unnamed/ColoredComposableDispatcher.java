/*
 * Holds two ints, an AppColors palette and a case index, so one class can serve as a two-argument
 * callback for five different composable functions. When invoked with a composer and a change
 * mask, it picks the target function by case index and passes all five values through unchanged.
 */
package unnamed;

import com.dalvavel.concepts.compose.ReportPackKt;
import com.dalvavel.concepts.objects.compose.component.BannerKt;
import com.dalvavel.concepts.sharing.compose.ComponentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

public final class ColoredComposableDispatcher implements Function2 {

    public final int firstArg;
    public final AppColors colors;
    public final int secondArg;
    public final int caseIndex;

    public ColoredComposableDispatcher(int firstArg, AppColors colors, int secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.colors = colors;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseIndex = this.caseIndex;
        int secondArg = this.secondArg;
        AppColors colors = this.colors;
        int firstArg = this.firstArg;
        // The first argument must be a qv0 and the second an Integer. Other types throw
        // ClassCastException, and a null mask throws NullPointerException on unboxing.
        qv0 composer = (qv0) composerValue;
        int changed = (Integer) changedValue;
        switch (caseIndex) {
            case 0:
                return BannerKt.a(firstArg, colors, secondArg, composer, changed);
            case 1:
                return ComponentsKt.j(firstArg, colors, secondArg, composer, changed);
            case 2:
                return com.dalvavel.concepts.compose.ComponentsKt.a(firstArg, colors, secondArg, composer, changed);
            case 3:
                return ComponentsKt.c(firstArg, colors, secondArg, composer, changed);
            default:
                // Any index outside 0 to 3, including a negative one, lands here.
                return ReportPackKt.p(firstArg, colors, secondArg, composer, changed);
        }
    }
}
