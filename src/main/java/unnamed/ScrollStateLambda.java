/*
 * Wraps the page grid's LazyGridState as a no-argument Boolean supplier, asked through
 * PdfImportContentKt.invokeReadHeaderCollapsed.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;

import kotlin.jvm.functions.Function0;

/** canScrollForward of the collapsing header, read from the page grid's scroll state. */
public final class ScrollStateLambda implements Function0<Boolean> {
    public final LazyGridState scrollState;
    public final byte kind;

    public ScrollStateLambda(LazyGridState scrollState, byte kind) {
        this.scrollState = scrollState;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        // The state is read on each call, so the result follows the grid's current scroll
        // position, not its position at construction.
        return PdfImportContentKt.invokeReadHeaderCollapsed(scrollState);
    }
}
