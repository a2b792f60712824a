package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/**
 * Alignment function of the spaced arrangement of the PDF import buttons: (remaining space, layout direction) ->
 * offset of the first item. Items stay at the start, so the offset is 0.
 */
public final class ArrangementCallback implements Function2<Integer, LayoutDirection, Integer> {
    public final byte kind;

    public ArrangementCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer remaining, LayoutDirection layoutDirection) {
        return 0;
    }
}
