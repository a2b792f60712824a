/*
 * Captures the filter text, colors and event sink for the field's trailing slot, and on each
 * invoke hands them to PdfFilterFieldKt.trailingIcon with the slot's RowScope, composer and flags.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Trailing content of the filter field (the clear button while there is text). */
public final class FilterTrailingLambda implements Function3<RowScope, Composer, Integer, Unit> {
    public final String filterText;
    public final AppColors colors;
    public final Function1 uiEvent;

    public FilterTrailingLambda(String filterText, AppColors colors, Function1 uiEvent) {
        this.filterText = filterText;
        this.colors = colors;
        this.uiEvent = uiEvent;
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        // The RowScope and composer come from the caller on every invoke, so only the three
        // captured values stay fixed for each instance.
        return PdfFilterFieldKt.trailingIcon(filterText, colors, uiEvent, rowScope, composer, changed);
    }
}
