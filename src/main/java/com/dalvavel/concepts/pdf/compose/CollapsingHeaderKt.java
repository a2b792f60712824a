/*
 * Lets content shrink from the top as a CollapsingHeader hides it. The modifier measures the
 * content, stores its full height on the state, reports a height reduced by the hidden amount, and
 * places the content moved up by that amount. Clipping keeps the part moved above the bounds from
 * drawing.
 */
package com.dalvavel.concepts.pdf.compose;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.ranges.RangesKt;
import unnamed.SizedContent;
import androidx.compose.ui.Modifier;

public final class CollapsingHeaderKt {
    public static final Modifier collapsing(Modifier modifier, final CollapsingHeader state) {
        return LayoutModifierKt.layout(ClipKt.clipToBounds(modifier),
                (layout, measurable, constraints) -> measureCollapsing(state, layout, measurable, constraints));
    }

    // Measures the content at full height and reports it shortened by the hidden part of the header.
    private static final SizedContent measureCollapsing(CollapsingHeader collapsingHeader, MeasureScope layout, Measurable measurable, Constraints constraints) {
        final Placeable placeable = measurable.measure(constraints.value);
        collapsingHeader.setFullHeightPx$pdf(placeable.height);
        // The offset is rounded and clamped so the reported height stays between 0 and the full
        // height. With 200 px content, hiddenPx 250.4 gives an offset of 200 and a height of 0,
        // and a negative value gives an offset of 0.
        final int offset = RangesKt.coerceIn(MathKt.roundToInt(collapsingHeader.getHiddenPx()), 0, placeable.height);
        return layout.layout(placeable.width, placeable.height - offset, MapsKt.emptyMap(),
                scope -> placeCollapsed(placeable, offset, scope));
    }

    // Shifts the content up by the hidden amount.
    private static final Unit placeCollapsed(Placeable placeable, int offset, Placeable.PlacementScope layout) {
        layout.place(placeable, 0, -offset, 0.0F);
        return Unit.INSTANCE;
    }
}
