/*
 * Captures the banner's state, link, colors and dispatch function, and when invoked as a
 * two-argument slot renders the message through FreeSamplesBannerKt.freeSamplesBannerMessage.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Message slot of FreeSamplesBanner: the used/total message with the store link. */
public final class FreeSamplesMessageLambda implements Function2 {
    public final FreeSamplesState freeSamplesState;
    public final String link;
    public final AppColors appColors;
    public final Function1 dispatch;
    public final int kind;

    public FreeSamplesMessageLambda(FreeSamplesState freeSamplesState, String link, AppColors appColors, Function1 dispatch, int kind) {
        this.freeSamplesState = freeSamplesState;
        this.link = link;
        this.appColors = appColors;
        this.dispatch = dispatch;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both parameters arrive untyped: composer is cast to Composer, and flags must be a Number
        // whose intValue is passed on. A null or non-Number flags value throws before anything is
        // rendered.
        return FreeSamplesBannerKt.freeSamplesBannerMessage(this.freeSamplesState, this.link, this.appColors, this.dispatch,
                (Composer) composer, ((Number) flags).intValue());
    }
}
