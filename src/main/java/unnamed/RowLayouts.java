/*
 * Static bridges to Row layout internals: one hands out the Row measure policy for given
 * arrangement and alignment, and one builds the vertical-alignment modifier a Row child gets.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy (@PublishedApi internal, @Composable) for non-@Composable Kotlin callers. */
public final class RowLayouts {
    /**
     * Only static members, so no instance is ever needed.
     */
    private RowLayouts() {
    }

    /**
     * composer and changed are passed straight through as the Compose runtime parameters of the
     * wrapped call.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** RowScope.align(Modifier, alignment): the VerticalAlignElement a Row child gets. */
    public static androidx.compose.ui.Modifier verticalAlign(Alignment.Vertical alignment) {
        // Called on the empty Modifier.Companion, so the result carries only the alignment and can
        // be chained onto other modifiers.
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        // Simply delegates, so both names give the same policy for the same arguments.
        return measurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
