/*
 * Measures by taking the full width and height the constraints allow and laying out at exactly
 * that size. Placement is handed to a DispatchingFunction that receives the measurables and this
 * policy.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentMeasurePolicy implements MeasurePolicyApi {

    public final Function0 contentProvider;

    public ContentMeasurePolicy(Function0 contentProvider) {
        this.contentProvider = contentProvider;
    }

    @Override
    public final SizedContent measure(MeasureScopeApi scope, List measurables, long constraints) {
        int widthPx = ConstraintsMath.widthOf(constraints);
        int heightPx = ConstraintsMath.heightOf(constraints);

        DispatchingFunction function = new DispatchingFunction(measurables, this, (byte) 25);
        return scope.layout(widthPx, heightPx, DefaultAlignmentLines.EMPTY, function);
    }
}
